/*
 * Concrete form of the common dialog fragment base that adds no behavior of its own.
 */
package com.dorratec.component.dialogfragment;

public class BaseDialogFragment extends BaseCommonDialogFragment {}
