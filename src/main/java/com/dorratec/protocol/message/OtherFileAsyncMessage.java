/*
 * Represents an Other-family message that holds a single file-async flag in its body, which this
 * class can set and read.
 */
package com.dorratec.protocol.message;

import com.dorratec.protocol.message.bl.other.FileAsyncBody;

public class OtherFileAsyncMessage extends OtherMessage<FileAsyncBody>
{
    public OtherFileAsyncMessage() {
        super(new FileAsyncBody());
    }

    public boolean isFileAsync() {
        return getBody().isFileAsync();
    }

    public void setFileAsync(boolean fileAsync) {
        getBody().setFileAsync(fileAsync);
    }
}
