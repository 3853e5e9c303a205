package net.valmedex;

import java.io.IOException;
import java.io.InputStream;

public class CountingInputStream extends EventInputStream {
    private long byteCount;

    public CountingInputStream(InputStream in) {
        super(in);
    }

    public long getByteCount() {
        long j;
        synchronized (this) {
            j = this.byteCount;
        }
        return j;
    }

    @Override
    protected void afterRead(int i) {
        synchronized (this) {
            if (i != -1) {
                this.byteCount += (long) i;
            }
        }
    }

    public long skip(long j) throws IOException {
        synchronized (this) {
            j = super.skip(j);
            this.byteCount += j;
        }
        return j;
    }

    public int getCountInt() {
        long j = getByteCount();
        if (j <= 2147483647L) {
            return (int) j;
        }
        StringBuilder stringBuilder = new StringBuilder("The byte count ");
        stringBuilder.append(j);
        stringBuilder.append(" is too large to be converted to an int");
        throw new ArithmeticException(stringBuilder.toString());
    }
}
