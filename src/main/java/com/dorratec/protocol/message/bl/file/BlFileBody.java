/*
 * Encodes and decodes one file-transfer body. The layout is tag byte 6, a two-byte page field, a
 * direction byte, and then a payload whose meaning depends on the sign of the page. A negative
 * page carries a file type, page zero carries the file size, and a positive page carries file
 * content. toData and parseFrom both branch on that rule, and every payload that toData produces
 * is exactly 10 bytes.
 */
package com.dorratec.protocol.message.bl.file;

import com.dorratec.protocol.message.bl.BlBody;
import com.dorratec.protocol.utils.Arrays;
import com.dorratec.protocol.utils.Bits;
import com.dorratec.protocol.utils.Strings;

import java.util.Objects;

public class BlFileBody extends BlBody {

	private int page;
	private String data;
	private Direction direction;
	private int fileSize;
	private FileType fileType;

	public BlFileBody() {
		super();
		clear();
	}

	@Override
	public byte[] toData() {
		return Arrays.concat(
				new byte[]{6},
				// 页/命令
				Bits.toBytes(page, 2, isBigEndian()),
				// 方向
				new byte[]{(byte) direction.value},
				// 数据
				toDataBytes(page, fileSize, fileType, data));
	}

	@Override
	public boolean parseFrom(byte[] data) {
		if (data[0] == 6) {
			// Bits.toShort returns a signed short, so the wire value 0xFFFF becomes page -1 and
			// selects the file-type branch below.
			this.page = Bits.toShort(data[1], data[2], isBigEndian());
			this.direction = Direction.toDirection(data[3]);
			byte[] bytes = Arrays.sub(data, 4);
			this.data = page > 0 ? Strings.newString(bytes) : "";
			this.fileSize = page == 0 ? getFileSize(bytes) : 0;
			this.fileType = page < 0 ? FileType.toFileType(bytes) : null;
			return true;
		}
		return false;
	}

	@Override
	public void clear() {
		// Resets page, direction and data only; fileSize and fileType keep their previous values.
		this.page = 65535;
		this.direction = Direction.RECV;
		this.data = "";
	}

	public int getFileSize() {
		return fileSize;
	}

	public void setFileSize(int fileSize) {
		this.fileSize = fileSize;
	}

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public FileType getFileType() {
		return fileType;
	}

	public void setFileType(FileType fileType) {
		this.fileType = fileType;
	}

	public Direction getDirection() {
		return direction;
	}

	public void setDirection(Direction direction) {
		this.direction = Objects.requireNonNull(direction);
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = Objects.requireNonNull(data);
	}

	private byte[] toDataBytes(int page, int fileSize, FileType fileType, String data) {
		byte[] bytes = page < 0 ?
				// 文件类型
				Strings.toBytes(fileType.toString()) :
				// 文件大小
				page == 0 ?
						Bits.toBytes(fileSize, isBigEndian()) :
						// 文件内容
						Strings.toBytes(data);
		bytes = checkData(bytes);
		// A payload longer than 10 bytes has already thrown in checkData. A shorter one is
		// zero-padded, so a 3-byte payload gets 7 zero bytes and the field is always 10 bytes.
		return bytes.length < 10 ? dataAlign(bytes, 10) : bytes;
	}

	private byte[] dataAlign(byte[] src, int length) {
		byte[] target = new byte[length];
		java.util.Arrays.fill(target, (byte) 0);
		System.arraycopy(src, 0, target, 0, src.length);
		return target;
	}

	private int getFileSize(byte[] data) {
		return Bits.toInt(data[0], data[1], data[2], data[3], isBigEndian());
	}

	private byte[] checkData(byte[] data) {
		if (data.length > 10) {
			throw new IllegalArgumentException("Data 不能大于10！请参考文件传输协议");
		} else {
			return data;
		}
	}
}
