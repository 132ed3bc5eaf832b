/*
 * Constant holder with an empty string and four integer codes; implementing classes inherit these
 * constants.
 */
package unnamed;

public interface  ResultCodes {
    public static final String EMPTY_STRING = "";
    public static final int    CODE_161     = 161,
            CODE_162     = 162,
            CODE_177     = 177,
            CODE_178     = 178;
}
