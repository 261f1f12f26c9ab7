/*
 * Plain fragment base with only the shared logging and window fitting.
 */
package com.dorratec.component.fragment;

public class BaseFragment extends BaseCommonFragment {
}
