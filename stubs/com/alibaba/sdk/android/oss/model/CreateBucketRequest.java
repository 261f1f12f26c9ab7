/*
 * Stand-in for the Alibaba Cloud OSS Android SDK: a bucket's creation settings.
 */
package com.alibaba.sdk.android.oss.model;

public class CreateBucketRequest extends OSSRequest {
    private final String bucketName;
    private CannedAccessControlList bucketACL;
    private String locationConstraint;

    public CreateBucketRequest(String bucketName) {
        this.bucketName = bucketName;
    }

    public void setBucketACL(CannedAccessControlList bucketACL) {
        this.bucketACL = bucketACL;
    }

    public void setLocationConstraint(String locationConstraint) {
        this.locationConstraint = locationConstraint;
    }
}
