/*
 * An empty public class that declares no fields or methods.
 */
package com.dorratec.remote;

public class DataBindingTriggerClass {
}
