package com.dorratec.account;

/** The app's one table of binding variable ids (com.dorratec.remote.BR), under the name this module imports. */
public class BR extends com.dorratec.remote.BR {
}
