/*
 * File-transfer command (tag 0x06) built on a FileInfoMessage header and a FileMessage body. Every
 * setter and getter works on the body only, and several names differ from the body fields they
 * use.
 */
package app.command;

import com.dorratec.protocol.message.bl.file.Direction;
import com.dorratec.protocol.message.bl.file.FileInfoMessage;
import com.dorratec.protocol.message.bl.file.FileMessage;
import com.dorratec.protocol.message.bl.file.FileType;

/**
 * 传输文件命令[0x06]
 */
public class FileTransferMessage extends BaseMessage<FileInfoMessage, FileMessage> {

    public FileTransferMessage() {
        super(new FileInfoMessage(), new FileMessage());
    }

    /**
     * The path is kept as the body's name, which getName returns.
     */
    public void setPath(final String path) {
        getFrame().setName(path);
    }

    public void setDirection(final Direction direction) {
        getFrame().setDirection(direction);
    }

    /**
     * The offset is stored in the body's size field, and getOffset reads it back from there.
     */
    public void setOffset(final int offset) {
        getFrame().setSize(offset);
    }

    public void setFileType(final FileType fileType) {
        getFrame().setFileType(fileType);
    }

    /**
     * The length goes into the body's index field, which getLength2 returns.
     */
    public void setLength(final int length) {
        getFrame().setIndex(length);
    }

    @Override
    public String getTag() {
        return "0x06|传输文件";
    }

    public String getName() {
        return getFrame().getName();
    }

    public Direction getDirection() {
        return getFrame().getDirection();
    }

    public int getOffset() {
        return getFrame().getSize();
    }

    public FileType getFileType() {
        return getFrame().getFileType();
    }

    public int getLength2() {
        return getFrame().getIndex();
    }
}
