/*
 * Encodes and decodes a status packet made of a 5-byte header and a body of 16-bit entries. The
 * header holds a marker byte, a 16-bit version, a flags byte and an extra byte. The high nibble of
 * flags picks the body layout, either key/value pairs or single shorts. The low nibble picks
 * whether entries become ControlItem objects through createItem or stay raw integers in values.
 * verify parses bytes into this instance's fields and lists, getBytes serializes them back using
 * the same flags, and clear resets the packet to version 1 with empty lists.
 */
package camera.ui.item;

import app.protocol.message.IndexedMessage;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.LinkedList;
import java.util.List;
import com.dorratec.protocol.utils.ByteBufferFactory;

/**
 * 状态数据包
 */
public class CameraPacket extends IndexedMessage {
    public static final int SUBTYPE_VALUES = 0;
    public static final int SUBTYPE_ITEMS = 1;

    /**
     * High-nibble category codes, compared against flags & 0xf0; the pairs layout uses 4 bytes per
     * entry and the single layout uses 2.
     */
    public static final int CATEGORY_PAIRS = 0x10;
    public static final int CATEGORY_SINGLE = 0x20;

    /**
     * Low-nibble subtype codes, compared against flags & 0x0f; they carry the same numbers as
     * SUBTYPE_VALUES and SUBTYPE_ITEMS.
     */
    public static final int FLAG_VALUES = 0;

    public static final int FLAG_ITEMS = 1;

    /**
     * Must be the first byte of every packet; verify returns false when the input starts with any
     * other byte.
     */
    public final byte HEADER = 0x1A; // 包头

    public int version;
    public int flags; // 配置分类
    public int extra;

    public final List<ControlItem> items; // 数据项
    public final List<Integer> values; // 可调参数

    public CameraPacket() {
        super(0);
        items = new LinkedList<>();
        values = new LinkedList<>();

        clear();
    }

    /**
     * The lists are new, but addAll puts the same ControlItem instances into them, so changing an
     * item's value through one packet shows in the other as well.
     */
    public CameraPacket(CameraPacket src) {
        super(0);
        items = new LinkedList<>();
        values = new LinkedList<>();

        clear(); // 初始化

        this.version = src.version;
        this.flags = src.flags;
        this.extra = src.extra;

        this.items.addAll(src.items);
        this.values.addAll(src.values);
    }

    @Override
    public boolean verify(byte[] bytes) {
        // Parses into this object: entries are appended to whatever items and values already hold,
        // and version, flags and extra are overwritten even when false is returned later for an
        // unknown category.
        var buffer = ByteBufferFactory.wrap(bytes, byteOrder);
        // Five bytes is the fixed header size, so shorter input cannot hold the marker, version,
        // flags and extra.
        if (buffer.remaining() < 5) {
            return false;
        }

        byte header = buffer.get();
        if (HEADER != header) {
            return false;
        }

        // These reads are signed, so a version of 0xFFFF becomes -1 and a flags byte 0x91 becomes
        // -111; the masks in getCategory and getSubtype still give 0x90 and 1 for that byte.
        this.version = buffer.getShort();
        this.flags = buffer.get();
        this.extra = buffer.get();

        int category = getCategory();
        int subtype = getSubtype();

        if (CATEGORY_PAIRS == category) {
            // 单项长度： 2 * 2 bytes
            while (buffer.remaining() >= 4) {
                int item = buffer.getShort();
                int value = buffer.getShort();

                if (FLAG_ITEMS == subtype) {
                    items.add(createItem(item, value));
                }

                // In the values subtype only the first short of each pair is kept and the second
                // is dropped. A subtype other than 0 or 1 consumes the whole body, stores nothing
                // and still returns true.
                if (FLAG_VALUES == subtype) {
                    values.add(item);
                }
            }

            return true;
        }

        if (CATEGORY_SINGLE == category) {
            // 单项长度： 2 * 1 bytes
            while (buffer.remaining() >= 2) {
                int item = buffer.getShort();

                if (FLAG_ITEMS == subtype) {
                    items.add(createItem(item, -1));
                }

                if (FLAG_VALUES == subtype) {
                    values.add(item);
                }
            }

            return true;
        }

        // Reached only when the category is neither 0x10 nor 0x20.
        return false;
    }

    @Override
    public byte[] getBytes() {
        int category = getCategory();
        int subtype = getSubtype();

        // Sizes the buffer before writing. For example, flags 0x11 with three items gives 5 + 3*4
        // = 17 bytes, and flags 0x20 with two values gives 5 + 2*2 = 9. An unknown category or
        // subtype leaves 5, which is the header only.
        int length = 5;
        if (CATEGORY_PAIRS == category) {
            if (FLAG_VALUES == subtype) {
                length += values.size() * 4;
            }

            if (FLAG_ITEMS == subtype) {
                length += items.size() * 4;
            }
        }

        if (CATEGORY_SINGLE == category) {
            if (FLAG_VALUES == subtype) {
                length += values.size() * 2;
            }

            if (FLAG_ITEMS == subtype) {
                length += items.size() * 2;
            }
        }

        // A byteOrder of true selects big-endian and false selects little-endian.
        var buffer = ByteBuffer.allocate(length).order(byteOrder ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        buffer.put(HEADER);
        // The casts keep only the low bits, so a version of 0x12345 is written as 0x2345 and flags
        // 0x1FF as 0xFF.
        buffer.putShort((short) version);
        buffer.put((byte) flags);
        buffer.put((byte) extra);

        if (CATEGORY_PAIRS == category) {
            if (FLAG_VALUES == subtype) {
                for (int v : values) {
                    buffer.putShort((short) v);
                    // Pads the second half of the pair with zero, which matches verify dropping it
                    // on read.
                    buffer.putShort((short) 0);
                }
            }

            if (FLAG_ITEMS == subtype) {
                for (ControlItem i : items) {
                    buffer.putShort((short) i.getKey());
                    // Items that do not implement ValuedItem are written with 0 as their value.
                    if (i instanceof ValuedItem) {
                        buffer.putShort((short) ((ValuedItem) i).getValue());
                    } else {
                        buffer.putShort((short) 0);
                    }
                }
            }
        }

        if (CATEGORY_SINGLE == category) {
            if (FLAG_VALUES == subtype) {
                for (int v : values) {
                    buffer.putShort((short) v);
                }
            }

            if (FLAG_ITEMS == subtype) {
                for (ControlItem i : items) {
                    buffer.putShort((short) i.getKey());
                }
            }
        }

        // The buffer was sized exactly, so after flip the copied array has the computed length.
        buffer.flip();
        var data = new byte[buffer.remaining()];
        buffer.get(data);
        return data;
    }

    @Override
    public void clear() {
        this.version = 1;
        this.flags = 0;
        this.extra = 0;

        this.items.clear();
        this.values.clear();
    }

    public void addValue(int value) {
        values.add(value);
    }

    public void addItem(ControlItem item) {
        items.add(item);
    }

    /**
     * For example, flags 0x21 gives category 0x20 and subtype 1.
     */
    public int getCategory() {
        return flags & 0xf0;
    }

    public int getSubtype() {
        return flags & 0x0f;
    }

    public List<Integer> getValues() {
        return values;
    }

    public List<ControlItem> getItems() {
        return items;
    }

    public int getExtra() {
        return extra;
    }

    public int getVersion() {
        return version;
    }

    /**
     * Reads 4-byte key/value pairs until fewer than 4 bytes remain and appends each createItem
     * result to items; flags are left as they are.
     */
    public final void readItems(int category, ByteBuffer buffer) {
        while (buffer.remaining() >= 4) {
            int key = buffer.getShort();
            int value = buffer.getShort();
            ControlItem item = createItem(key, value);
            items.add(item);
        }
    }

    // 只置位，不清除已有的分类位
    public void setCategory(int category) {
        flags = (category & 0xf0) | flags;
    }

    // 只置位，不清除已有的子类型位
    public void setSubtype(int subtype) {
        // For example, flags 0x21 followed by setSubtype(0) stays 0x21, because bits are only
        // OR-ed in.
        flags = (subtype & 0x0f) | flags;
    }

    public void setExtra(int extra) {
        this.extra = extra;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * @param key   参数键
     * @param value 参数值
     * @return 参数项
     */
    public static ControlItem createItem(int key, int value) {
        // Maps a wire key to its item class. Some keys, such as 0x0100, 0x0101 and 0x020A, are
        // built with 0 whatever value arrived.
        switch (key) {
            case 0x0100:
                return new StandbyItem(0);
            case RecordItem.KEY:
                return new RecordItem(0);

            case 0x0200:
                return new ExposureItem(value);
            case 0x0201:
                return new IsoItem(value);
            case FocusPlusItem.KEY:
                return new FocusPlusItem(value);
            case FocusMinusItem.KEY:
                return new FocusMinusItem(value);
            case LensSwitchItem.KEY:
                return new LensSwitchItem(value);
            case 0x0205:
                return new MeteringItem(value);
            case 0x0206:
                return new FlagInfo(value);
            case 0x0207:
                return new ExposureModeItem(value);
            case ShootModeItem.KEY:
                return new ShootModeItem(value);
            case CustomMenuItem.KEY:
                return new CustomMenuItem(value);
            case 0x020A:
                return new WhiteBalanceItem(0);
            case DownItem.KEY:
                return new DownItem(0);
            case LeftItem.KEY:
                return new LeftItem(0);
            case RightItem.KEY:
                return new RightItem(0);
            case 0x020E:
                return new FocusStatus(value);
            case ConfirmItem.KEY:
                return new ConfirmItem(0);
            case ClearScreenItem.KEY:
                return new ClearScreenItem(value);
            case 0x0211:
                return new ModeInfo(value);
            case 0x0212:
                return new ColorItem(value);
            case ContinuousZoomItem.KEY:
                return new ContinuousZoomItem(value);
            case ContinuousFocusItem.KEY:
                return new ContinuousFocusItem(value);
            case 0x0215:
                return new LevelInfo(0);
            case CustomFunctionItem.KEY:
                return new CustomFunctionItem(value);
            case PreviousOptionItem.KEY:
                return new PreviousOptionItem(0);
            case NextOptionItem.KEY:
                return new NextOptionItem(0);
            case 0x0219:
                return new ControlInfo(value);
            case 0x0221:
                return new PeakInfo(value);
            case 0x0220:
                return new ColorInfo(0);
        }
        // Unknown keys keep both their key and their value in a GenericItem, so no entry is lost.
        return new GenericItem(key, value);
    }
}
