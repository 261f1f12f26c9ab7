/*
 * Holds, as plain public fields, the details of a store error, including the part number and ETag
 * of a failed upload part.
 */
package com.dorratec.sdk.oss.exception;

/**
 * Server-side error details held by OssException.serviceError, as the object store reported them.
 */
public class ServiceError {
    public int statusCode;
    public String message;
    public String errorCode;
    public String requestId;
    public String hostId;
    public String rawMessage;
    public int partNumber;
    public String partEtag;
}
