/*
 * Polynomial with coefficients in a GaloisField, stored highest degree first. The constructor
 * strips leading zeros, so the array length gives the degree and only the zero polynomial starts
 * with 0; isZero and getDegree rely on that. addOrSubtract combines two polynomials of the same
 * field by XOR, and toString writes terms as powers of the field's generator a.
 */
package reedsolomon;

public final class GaloisPoly {
    public final int[] coefficients;
    public final GaloisField field;

    public GaloisPoly(GaloisField field, int[] coefficients) {
        // An empty array has no degree, so it is rejected.
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        } else {
            this.field = field;
            int coefficientsLength = coefficients.length;
            // Example: {0, 0, 5, 1} scans to firstNonZero = 2 and keeps {5, 1}, degree 1; {0, 0}
            // collapses to {0}.
            if (coefficientsLength > 1 && coefficients[0] == 0) {
                int firstNonZero;
                for(firstNonZero = 1; firstNonZero < coefficientsLength && coefficients[firstNonZero] == 0; ++firstNonZero) {
                }

                if (firstNonZero == coefficientsLength) {
                    this.coefficients = new int[]{0};
                } else {
                    this.coefficients = new int[coefficientsLength - firstNonZero];
                    System.arraycopy(coefficients, firstNonZero, this.coefficients, 0, this.coefficients.length);
                }
            } else {
                // Arrays without a leading zero, and a lone {0}, are stored as given without
                // copying, so later changes to the caller's array show through.
                this.coefficients = coefficients;
            }
        }
    }

    public final int getDegree() {
        return this.coefficients.length - 1;
    }

    /**
     * Checking only the first slot is enough because normalization leaves a leading 0 only in the
     * zero polynomial.
     */
    public final boolean isZero() {
        return this.coefficients[0] == 0;
    }

    public final GaloisPoly addOrSubtract(GaloisPoly other) {
        if (this.field.equals(other.field)) {
            // Adding zero returns the other operand object itself, so the result may share its
            // coefficient array.
            if (this.isZero()) {
                return other;
            } else if (other.isZero()) {
                return this;
            } else {
                int[] largerCoefficients = this.coefficients;
                int[] smallerCoefficients = other.coefficients;
                // After the swap, the first array is at least as long as the second; on equal
                // lengths the roles simply exchange, which does not change an XOR.
                if (largerCoefficients.length <= smallerCoefficients.length) {
                    int[] swap = largerCoefficients;
                    largerCoefficients = smallerCoefficients;
                    smallerCoefficients = swap;
                }

                int[] sumDiff = new int[largerCoefficients.length];
                int lengthDiff = largerCoefficients.length - smallerCoefficients.length;
                // Example: larger {1, 2, 3} and smaller {4, 5} give lengthDiff 1, so sumDiff = {1,
                // 2^4, 3^5} = {1, 6, 6}.
                System.arraycopy(largerCoefficients, 0, sumDiff, 0, lengthDiff);

                // addition and subtraction are both XOR in GF(2^n)
                for(int i = lengthDiff; i < largerCoefficients.length; ++i) {
                    sumDiff[i] = smallerCoefficients[i - lengthDiff] ^ largerCoefficients[i];
                }

                // Equal leading terms cancel to 0, and the constructor trims them, so the result's
                // degree can drop.
                return new GaloisPoly(this.field, sumDiff);
            }
        } else {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        }
    }

    @Override
    public final String toString() {
        if (this.isZero()) {
            return "0";
        } else {
            // Eight characters per degree is only the builder's starting capacity.
            StringBuilder result = new StringBuilder(this.getDegree() * 8);
            int degree = this.getDegree();
            if (degree >= 0) {

                while(true) {
                    // length - 1 - degree maps a degree to its slot in the highest-first array.
                    int coefficient = this.coefficients[this.coefficients.length - 1 - degree];
                    if (coefficient != 0) {
                        if (coefficient < 0) {
                            if (degree == this.getDegree()) {
                                result.append("-");
                            } else {
                                result.append(" - ");
                            }

                            coefficient = -coefficient;
                        } else if (result.length() > 0) {
                            result.append(" + ");
                        }

                        // The coefficient is printed unless it is 1 on a non-constant term. It is
                        // written as a power of a via logTable; for example, in GF(16) with 19,
                        // coefficient 3 has log 4 and prints a^4.
                        if (degree == 0 || coefficient != 1) {
                            int alphaPower = coefficient;
                            GaloisField galoisField = this.field;
                            // Zero has no logarithm; zero coefficients are already skipped above,
                            // so this branch is not reached from here.
                            if (alphaPower == 0) {
                                throw new IllegalArgumentException();
                            }

                            alphaPower = galoisField.logTable[alphaPower];
                            if (alphaPower == 0) {
                                result.append('1');
                            } else if (alphaPower == 1) {
                                result.append('a');
                            } else {
                                result.append("a^");
                                result.append(alphaPower);
                            }
                        }

                        if (degree != 0) {
                            if (degree == 1) {
                                result.append('x');
                            } else {
                                result.append("x^");
                                result.append(degree);
                            }
                        }
                    }

                    // The post-decrement ends the loop right after the constant term is handled.
                    if (degree-- == 0) {
                        break;
                    }
                }
            }

            String text = result.toString();
            return text;
        }
    }
}
