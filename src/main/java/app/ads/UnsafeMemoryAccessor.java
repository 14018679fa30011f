/*
 * Reads and writes primitives in objects through sun.misc.Unsafe, cast from the inherited field p,
 * and at raw addresses through libcore Memory. Doubles and floats travel as their long and int bit
 * patterns. Byte and boolean writes and boolean reads go through y92, which picks between two
 * routines by y92.h.
 */
package app.ads;

import libcore.io.Memory;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends b1.c_2 {
    public UnsafeMemoryAccessor(Unsafe unsafe) {
        super(unsafe);
    }

    @Override
    public final byte f(long address) {
        return Memory.peekByte(address);
    }

    @Override
    public final double g(long offset, Object target) {
        // Takes (offset, target) while Unsafe.getLong takes (target, offset), so the arguments are
        // swapped on the way through.
        return Double.longBitsToDouble(((Unsafe) this.p).getLong(target, offset));
    }

    @Override
    public final float h(long offset, Object target) {
        return Float.intBitsToFloat(((Unsafe) this.p).getInt(target, offset));
    }

    @Override
    public final void j(long address, byte[] bytes, long index, long length) {
        // index and length are narrowed to int, so values beyond the int range wrap.
        Memory.peekByteArray(address, bytes, (int) index, (int) length);
    }

    @Override
    public final void k(Object target, long offset, boolean value) {
        if (y92.h) {
            // Both branches map true to 1 and false to 0; the two ternaries are written
            // differently but give the same byte.
            y92.d(target, offset, (byte) (true != value ? 0 : 1));
        } else {
            y92.e(target, offset, (byte) (true == value ? 1 : 0));
        }
    }

    @Override
    public final void l(Object target, long offset, byte value) {
        if (y92.h) {
            y92.d(target, offset, value);
        } else {
            y92.e(target, offset, value);
        }
    }

    @Override
    public final void m(Object target, long offset, double value) {
        long doubleToLongBits = Double.doubleToLongBits(value);
        ((Unsafe) this.p).putLong(target, offset, doubleToLongBits);
    }

    @Override
    public final void n(Object target, long offset, float value) {
        int floatToIntBits = Float.floatToIntBits(value);
        ((Unsafe) this.p).putInt(target, offset, floatToIntBits);
    }

    @Override
    public final boolean o(long offset, Object target) {
        if (y92.h) {
            return y92.w(offset, target);
        }
        return y92.x(offset, target);
    }
}
