/*
 * Integer resource ids for the attributes of two indicator widgets, plus styleable arrays and
 * index constants that point into those arrays. Each index names a position in its array, not an
 * attribute id, so arrays and indexes must change together.
 */
package unnamed;

public final class ResourceIds {

    /**
     * Attribute ids; each value also appears in exactly one of the styleable arrays below, the
     * fpi_ ones in FlycoPageIndicaor and the rci_ ones in RoundCornerIndicaor.
     */
    public static final class AttrIds {
        public static int fpi_cornerRadius = 0x7f04020f;
        public static int fpi_gap = 0x7f040210;
        public static int fpi_height = 0x7f040211;
        public static int fpi_isSnap = 0x7f040212;
        public static int fpi_selectColor = 0x7f040213;
        public static int fpi_selectRes = 0x7f040214;
        public static int fpi_strokeColor = 0x7f040215;
        public static int fpi_strokeWidth = 0x7f040216;
        public static int fpi_unselectColor = 0x7f040217;
        public static int fpi_unselectRes = 0x7f040218;
        public static int fpi_width = 0x7f040219;
        public static int rci_cornerRadius = 0x7f0403d1;
        public static int rci_gap = 0x7f0403d2;
        public static int rci_height = 0x7f0403d3;
        public static int rci_isSnap = 0x7f0403d4;
        public static int rci_selectColor = 0x7f0403d5;
        public static int rci_strokeColor = 0x7f0403d6;
        public static int rci_strokeWidth = 0x7f0403d7;
        public static int rci_unselectColor = 0x7f0403d8;
        public static int rci_width = 0x7f0403d9;
    }

    public static final class StyleableIds {
        /**
         * Has no initializer, so it holds Java's default 0. That is the index of 0x7f04020f, the
         * fpi_cornerRadius id, in the array below.
         */
        public static int FlycoPageIndicaor_fpi_cornerRadius;
        /**
         * Entries follow the same order as the fpi_ ids in AttrIds. The index constants point into
         * this array, so reordering it without them would make a lookup by index land on the wrong
         * attribute.
         */
        public static int[] FlycoPageIndicaor = {
                0x7f04020f, 0x7f040210, 0x7f040211, 0x7f040212, 0x7f040213,
                0x7f040214, 0x7f040215, 0x7f040216, 0x7f040217, 0x7f040218,
                0x7f040219,
        };
        public static int FlycoPageIndicaor_fpi_gap = 1;
        public static int FlycoPageIndicaor_fpi_height = 2;
        public static int FlycoPageIndicaor_fpi_isSnap = 3;
        public static int FlycoPageIndicaor_fpi_selectColor = 4;
        public static int FlycoPageIndicaor_fpi_selectRes = 5;
        public static int FlycoPageIndicaor_fpi_strokeColor = 6;
        public static int FlycoPageIndicaor_fpi_strokeWidth = 7;
        public static int FlycoPageIndicaor_fpi_unselectColor = 8;
        public static int FlycoPageIndicaor_fpi_unselectRes = 9;
        public static int FlycoPageIndicaor_fpi_width = 10;
        /**
         * Lacks selectRes and unselectRes entries, so its indexes drift from the fpi set:
         * rci_strokeColor is 5 here, while fpi_strokeColor is 6 above.
         */
        public static int[] RoundCornerIndicaor = {
                0x7f0403d1, 0x7f0403d2, 0x7f0403d3, 0x7f0403d4, 0x7f0403d5,
                0x7f0403d6, 0x7f0403d7, 0x7f0403d8, 0x7f0403d9,
        };
        public static int RoundCornerIndicaor_rci_cornerRadius = 0;
        public static int RoundCornerIndicaor_rci_gap = 1;
        public static int RoundCornerIndicaor_rci_height = 2;
        public static int RoundCornerIndicaor_rci_isSnap = 3;
        public static int RoundCornerIndicaor_rci_selectColor = 4;
        public static int RoundCornerIndicaor_rci_strokeColor = 5;
        public static int RoundCornerIndicaor_rci_strokeWidth = 6;
        public static int RoundCornerIndicaor_rci_unselectColor = 7;
        public static int RoundCornerIndicaor_rci_width = 8;
    }
}
