/*
 * Response of the STS request; data carries the URL-encoded, encrypted credentials that toSts
 * decodes.
 */
package com.dorratec.sdk.oss;

import com.dorratec.net.BaseEntity;

class Result extends BaseEntity {
    String data;
}
