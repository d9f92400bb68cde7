/*
 * Arithmetic over a binary Galois field GF(size) built from a primitive polynomial. The
 * constructor fills an exponent table by repeated doubling, reducing by the polynomial, then
 * inverts it into a log table. multiply then adds logarithms modulo size - 1. The static block
 * builds fixed fields for Aztec, Data Matrix and QR Code, and each field owns a zero polynomial
 * for GaloisPoly.
 */
package reedsolomon;

public final class GaloisField {

    public static final GaloisField AZTEC_DATA_12;
    public static final GaloisField AZTEC_DATA_10;
    public static final GaloisField AZTEC_DATA_6;
    public static final GaloisField AZTEC_PARAM;
    public final int[] expTable;
    public final int generatorBase;
    public final int[] logTable;
    public final int primitivePoly;
    public final int size;
    public final GaloisPoly zero;
    public static final GaloisField DATA_MATRIX_FIELD_256;

    public GaloisField(int primitivePoly, int size, int generatorBase) {
        this.primitivePoly = primitivePoly;
        this.size = size;
        this.generatorBase = generatorBase;
        this.expTable = new int[size];
        this.logTable = new int[size];
        int x = 1;

        // build the exponent table, then the logarithm table as its inverse
        int i;
        // Example in GF(16) with polynomial 19: after 8, doubling gives 16, which is >= 16, so 16
        // ^ 19 = 3, masked with 15 still 3, giving expTable[4] = 3.
        for(i = 0; i < size; ++i) {
            this.expTable[i] = x;
            x *= 2;
            if (x >= size) {
                x ^= primitivePoly;
                x &= size - 1;
            }
        }

        // Only size - 1 entries are inverted because the powers repeat with that period.
        // logTable[0] stays 0, and multiply avoids it by returning 0 for any zero operand.
        for(i = 0; i < size - 1; ++i) {
            this.logTable[this.expTable[i]] = i;
        }

        int[] zeroCoefficients = new int[]{0};
        this.zero = new GaloisPoly(this, zeroCoefficients);
    }

    public final int multiply(int a, int b) {
        if (a != 0 && b != 0) {
            int[] logs = this.logTable;
            int logB = this.logTable[b];
            int index = (logs[a] + logB) % (this.size - 1);
            return this.expTable[index];
        } else {
            return 0;
        }
    }

    @Override
    public final String toString() {
        return "GF(0x" + Integer.toHexString(this.primitivePoly) + ',' + this.size + ')';
    }

    static {
        AZTEC_DATA_12 = new GaloisField(4201, 4096, 1);
        AZTEC_DATA_10 = new GaloisField(1033, 1024, 1);
        AZTEC_DATA_6 = new GaloisField(67, 64, 1);
        AZTEC_PARAM = new GaloisField(19, 16, 1);
        // The QR Code field uses generator base 0, while every other field here uses 1.
        DATA_MATRIX_FIELD_256 = new GaloisField(301, 256, 1);
        QR_CODE_FIELD_256 = new GaloisField(285, 256, 0);
    }

    public static final GaloisField QR_CODE_FIELD_256;
}
