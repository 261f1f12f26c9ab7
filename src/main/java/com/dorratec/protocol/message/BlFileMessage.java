/*
 * File-transfer message that pairs a BlFileHead with a BlFileBody under BlMessage framing. Every
 * accessor forwards to the body, which holds the file size, a page number, a FileType, a Direction
 * and the data. The head is used only as BlMessage sets it up, and this class adds no head
 * accessors.
 */
package com.dorratec.protocol.message;

import com.dorratec.protocol.message.bl.file.BlFileBody;
import com.dorratec.protocol.message.bl.file.BlFileHead;
import com.dorratec.protocol.message.bl.file.Direction;
import com.dorratec.protocol.message.bl.file.FileType;

public class BlFileMessage extends BlMessage<BlFileHead, BlFileBody> {
    public BlFileMessage() {
        super(new BlFileHead(), new BlFileBody());
    }
    public int getFileSize() {
        return getBody().getFileSize();
    }
    public void setFileSize(int fileSize) {
        getBody().setFileSize(fileSize);
    }

    public int getPage() {
        return getBody().getPage();
    }

    public void setPage(int page) {
        getBody().setPage(page);
    }

    public FileType getFileType() {
        return getBody().getFileType();
    }

    public void setFileType(FileType fileType) {
        getBody().setFileType(fileType);
    }

    public Direction getDirection() {
        return getBody().getDirection();
    }

    public void setDirection(Direction direction) {
        getBody().setDirection(direction);
    }

    public String getData() {
        return getBody().getData();
    }

    /**
     * The payload is passed as a String rather than as bytes.
     */
    public void setData(String data) {
        getBody().setData(data);
    }
}
