package com.dorratec.common.util;

/**
 * Date and time texts under the name the feedback bindings use; see {@link DateTimeUtil}.
 */
public class Times extends DateTimeUtil {
}
