/*
 * Value object naming an encoding. The constructor rejects null, and equality and hashing depend
 * only on the name, so instances with equal names compare equal and hash alike.
 */
package events;

public final class Encoding {
    public final String name;

    public Encoding(String name) {
        if (name == null) {
            throw new NullPointerException("name is null");
        } else {
            this.name = name;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof Encoding) {
            String otherName = ((Encoding)other).name;
            return this.name.equals(otherName);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // XOR with the constant 1000003 keeps the hash determined solely by the name.
        return name.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return "Encoding{name=\"" + this.name + "\"}";
    }
}
