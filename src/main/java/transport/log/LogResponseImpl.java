/*
 * Stores the wait value and gives it value semantics through equals and hashCode.
 */
package transport.log;

public final class LogResponseImpl extends LogResponse {
    public final long nextRequestWaitMillis;

    public LogResponseImpl(long j) {
        this.nextRequestWaitMillis = j;
    }

    @Override // transport.log.LogResponse
    public long getNextRequestWaitMillis() {
        return this.nextRequestWaitMillis;
    }

    public String toString() {
        return "LogResponse{nextRequestWaitMillis=" + this.nextRequestWaitMillis + "}";
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        // Equality compares the wait value with any LogResponse, not only with this class.
        if (obj != this) {
            if (!(obj instanceof LogResponse)) {
                return false;
            }
            if (this.nextRequestWaitMillis != ((LogResponse) obj).getNextRequestWaitMillis()) {
                return false;
            }
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        long j = this.nextRequestWaitMillis;
        // Folds the 64-bit value into 32 bits, then XORs it with the constant; for 5, 5 ^ 0 = 5
        // and 5 ^ 1000003 = 1000006.
        return ((int) (j ^ (j >>> 32))) ^ 1000003;
    }
}
