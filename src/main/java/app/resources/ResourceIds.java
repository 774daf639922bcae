/*
 * Holds fixed data and no behaviour: 232 int constants whose values run from 0 to 61, and 94 int
 * arrays of 32-bit ids, from empty up to 125 entries long. Nothing in the code ties a given
 * constant to a given array, so a value is only meaningful as a position in whichever array a
 * caller pairs it with; read that way, array[constant] yields one id. There are no methods, no
 * shared state to set up and no call order. The arrays are built when the class is first
 * initialised, while the int constants are compile-time constants.
 */
package app.resources;

/**
 * Attribute index constants and the attribute id arrays they index into.
 */
public final class ResourceIds
{
    /**
     * As a static final int with a constant initializer, this value is copied by javac into every
     * class that reads it, so changing any of these numbers only reaches callers once those
     * callers are recompiled too.
     */
    public final static int VALUE_1 = 30;
    /**
     * Many names share one number: VALUE_2, VALUE_3 and VALUE_14 all hold 0. Equal values
     * therefore do not show that two constants refer to the same entry, and two of them cannot
     * both be case labels in one switch, since that would be a duplicate label.
     */
    public final static int VALUE_2 = 0;
    public final static int VALUE_3 = 0;
    /**
     * VALUE_4 repeats VALUE_1's 30, and VALUE_8 below repeats VALUE_5's 31; each name is a
     * separate constant even where the numbers coincide.
     */
    public final static int VALUE_4 = 30;
    public final static int VALUE_5 = 31;
    public final static int VALUE_6 = 1;
    public final static int VALUE_7 = 1;
    public final static int VALUE_8 = 31;
    /**
     * An index must be below the length of the array it is read from. 32 fits ARRAY_18 (125
     * entries), but ARRAY_1 has 29 entries (valid positions 0 to 28), so ARRAY_1[32] would throw
     * ArrayIndexOutOfBoundsException.
     */
    public final static int VALUE_9 = 32;
    public final static int VALUE_10 = 2;
    public final static int VALUE_11 = 32;
    public final static int VALUE_12 = 33;
    public final static int VALUE_13 = 3;
    public final static int VALUE_14 = 0;
    public final static int VALUE_15 = 33;
    public final static int VALUE_16 = 34;
    public final static int VALUE_17 = 4;
    public final static int VALUE_18 = 1;
    public final static int VALUE_19 = 34;
    public final static int VALUE_20 = 35;
    public final static int VALUE_21 = 5;
    /**
     * Values do not rise with declaration order; small and large numbers are interleaved, so a
     * constant's position in this list says nothing about its value.
     */
    public final static int VALUE_22 = 35;
    public final static int VALUE_23 = 0;
    public final static int VALUE_24 = 36;
    public final static int VALUE_25 = 6;
    public final static int VALUE_26 = 0;
    public final static int VALUE_27 = 0;
    public final static int VALUE_28 = 36;
    public final static int VALUE_29 = 1;
    /**
     * VALUE_30 is 38 while VALUE_34, declared later, is 37; sorting by name does not sort by
     * value.
     */
    public final static int VALUE_30 = 38;
    public final static int VALUE_31 = 7;
    public final static int VALUE_32 = 1;
    public final static int VALUE_33 = 1;
    public final static int VALUE_34 = 37;
    public final static int VALUE_35 = 2;
    public final static int VALUE_36 = 39;
    public final static int VALUE_37 = 8;
    public final static int VALUE_38 = 2;
    public final static int VALUE_39 = 38;
    public final static int VALUE_40 = 3;
    public final static int VALUE_41 = 40;
    public final static int VALUE_42 = 9;
    public final static int VALUE_43 = 0;
    public final static int VALUE_44 = 3;
    public final static int VALUE_45 = 39;
    public final static int VALUE_46 = 4;
    public final static int VALUE_47 = 10;
    public final static int VALUE_48 = 1;
    public final static int VALUE_49 = 4;
    /**
     * 40 appears twice, here and as VALUE_41; duplicates like this occur throughout the 30 to 51
     * range.
     */
    public final static int VALUE_50 = 40;
    public final static int VALUE_51 = 5;
    public final static int VALUE_52 = 0;
    public final static int VALUE_53 = 11;
    public final static int VALUE_54 = 2;
    public final static int VALUE_55 = 5;
    public final static int VALUE_56 = 41;
    public final static int VALUE_57 = 6;
    public final static int VALUE_58 = 1;
    public final static int VALUE_59 = 12;
    public final static int VALUE_60 = 6;
    public final static int VALUE_61 = 42;
    public final static int VALUE_62 = 7;
    public final static int VALUE_63 = 2;
    public final static int VALUE_64 = 13;
    public final static int VALUE_65 = 7;
    public final static int VALUE_66 = 43;
    public final static int VALUE_67 = 8;
    public final static int VALUE_68 = 3;
    public final static int VALUE_69 = 14;
    public final static int VALUE_70 = 8;
    public final static int VALUE_71 = 44;
    public final static int VALUE_72 = 9;
    public final static int VALUE_73 = 4;
    public final static int VALUE_74 = 15;
    public final static int VALUE_75 = 9;
    public final static int VALUE_76 = 45;
    public final static int VALUE_77 = 10;
    public final static int VALUE_78 = 5;
    public final static int VALUE_79 = 16;
    public final static int VALUE_80 = 10;
    public final static int VALUE_81 = 46;
    public final static int VALUE_82 = 11;
    public final static int VALUE_83 = 6;
    public final static int VALUE_84 = 19;
    public final static int VALUE_85 = 12;
    public final static int VALUE_86 = 47;
    public final static int VALUE_87 = 20;
    public final static int VALUE_88 = 14;
    public final static int VALUE_89 = 48;
    /**
     * From 30 upward the values form a near-continuous run up to 51, each used once or twice.
     */
    public final static int VALUE_90 = 49;
    public final static int VALUE_91 = 3;
    public final static int VALUE_92 = 0;
    public final static int VALUE_93 = 50;
    public final static int VALUE_94 = 1;
    public final static int VALUE_95 = 51;
    public final static int VALUE_96 = 0;
    public final static int VALUE_97 = 2;
    public final static int VALUE_98 = 0;
    /**
     * The run jumps from 51 (VALUE_95) to 54 here; no constant in the class holds 52 or 53.
     */
    public final static int VALUE_99 = 54;
    public final static int VALUE_100 = 1;
    public final static int VALUE_101 = 3;
    public final static int VALUE_102 = 0;
    public final static int VALUE_103 = 1;
    public final static int VALUE_104 = 55;
    public final static int VALUE_105 = 2;
    public final static int VALUE_106 = 4;
    public final static int VALUE_107 = 2;
    public final static int VALUE_108 = 56;
    public final static int VALUE_109 = 3;
    public final static int VALUE_110 = 5;
    public final static int VALUE_111 = 3;
    public final static int VALUE_112 = 57;
    public final static int VALUE_113 = 4;
    public final static int VALUE_114 = 6;
    public final static int VALUE_115 = 0;
    public final static int VALUE_116 = 4;
    public final static int VALUE_117 = 58;
    public final static int VALUE_118 = 5;
    public final static int VALUE_119 = 0;
    public final static int VALUE_120 = 7;
    public final static int VALUE_121 = 1;
    public final static int VALUE_122 = 5;
    public final static int VALUE_123 = 59;
    public final static int VALUE_124 = 6;
    public final static int VALUE_125 = 1;
    public final static int VALUE_126 = 8;
    public final static int VALUE_127 = 2;
    public final static int VALUE_128 = 6;
    /**
     * 60 is the second largest value; an array needs at least 61 entries for it to be a valid
     * position.
     */
    public final static int VALUE_129 = 60;
    public final static int VALUE_130 = 7;
    public final static int VALUE_131 = 3;
    public final static int VALUE_132 = 7;
    /**
     * 61 is the largest value of any constant. Only ARRAY_18 (125 entries) and ARRAY_87 (62
     * entries) are long enough to hold position 61, and for ARRAY_87 it is exactly the last entry.
     */
    public final static int VALUE_133 = 61;
    public final static int VALUE_134 = 8;
    public final static int VALUE_135 = 0;
    public final static int VALUE_136 = 4;
    public final static int VALUE_137 = 8;
    public final static int VALUE_138 = 9;
    /**
     * Below this point the values drop back into 0 to 29 and keep repeating small numbers such as
     * 0, 1 and 2, which are valid positions in any array with at least three entries.
     */
    public final static int VALUE_139 = 0;
    public final static int VALUE_140 = 1;
    public final static int VALUE_141 = 5;
    public final static int VALUE_142 = 9;
    public final static int VALUE_143 = 0;
    public final static int VALUE_144 = 10;
    public final static int VALUE_145 = 2;
    public final static int VALUE_146 = 6;
    public final static int VALUE_147 = 10;
    public final static int VALUE_148 = 1;
    public final static int VALUE_149 = 11;
    public final static int VALUE_150 = 0;
    public final static int VALUE_151 = 3;
    public final static int VALUE_152 = 7;
    public final static int VALUE_153 = 11;
    public final static int VALUE_154 = 2;
    public final static int VALUE_155 = 12;
    public final static int VALUE_156 = 1;
    public final static int VALUE_157 = 4;
    public final static int VALUE_158 = 8;
    public final static int VALUE_159 = 12;
    public final static int VALUE_160 = 13;
    public final static int VALUE_161 = 5;
    public final static int VALUE_162 = 9;
    public final static int VALUE_163 = 13;
    public final static int VALUE_164 = 14;
    public final static int VALUE_165 = 6;
    public final static int VALUE_166 = 14;
    /**
     * 0 is the most repeated value; it is valid for every array except ARRAY_4, which is empty.
     */
    public final static int VALUE_167 = 0;
    public final static int VALUE_168 = 15;
    public final static int VALUE_169 = 7;
    public final static int VALUE_170 = 2;
    public final static int VALUE_171 = 15;
    public final static int VALUE_172 = 1;
    public final static int VALUE_173 = 16;
    public final static int VALUE_174 = 0;
    public final static int VALUE_175 = 8;
    public final static int VALUE_176 = 3;
    public final static int VALUE_177 = 16;
    public final static int VALUE_178 = 2;
    public final static int VALUE_179 = 17;
    public final static int VALUE_180 = 1;
    public final static int VALUE_181 = 9;
    public final static int VALUE_182 = 17;
    public final static int VALUE_183 = 3;
    public final static int VALUE_184 = 18;
    public final static int VALUE_185 = 2;
    public final static int VALUE_186 = 18;
    public final static int VALUE_187 = 4;
    public final static int VALUE_188 = 19;
    public final static int VALUE_189 = 0;
    public final static int VALUE_190 = 19;
    public final static int VALUE_191 = 5;
    public final static int VALUE_192 = 20;
    public final static int VALUE_193 = 1;
    public final static int VALUE_194 = 0;
    public final static int VALUE_195 = 20;
    public final static int VALUE_196 = 6;
    public final static int VALUE_197 = 21;
    public final static int VALUE_198 = 2;
    public final static int VALUE_199 = 1;
    public final static int VALUE_200 = 21;
    public final static int VALUE_201 = 7;
    public final static int VALUE_202 = 22;
    public final static int VALUE_203 = 3;
    public final static int VALUE_204 = 2;
    public final static int VALUE_205 = 22;
    public final static int VALUE_206 = 23;
    public final static int VALUE_207 = 4;
    public final static int VALUE_208 = 3;
    public final static int VALUE_209 = 23;
    public final static int VALUE_210 = 24;
    public final static int VALUE_211 = 8;
    public final static int VALUE_212 = 4;
    public final static int VALUE_213 = 24;
    public final static int VALUE_214 = 0;
    public final static int VALUE_215 = 25;
    public final static int VALUE_216 = 9;
    public final static int VALUE_217 = 5;
    public final static int VALUE_218 = 25;
    public final static int VALUE_219 = 1;
    public final static int VALUE_220 = 26;
    public final static int VALUE_221 = 6;
    public final static int VALUE_222 = 26;
    public final static int VALUE_223 = 27;
    public final static int VALUE_224 = 0;
    public final static int VALUE_225 = 7;
    public final static int VALUE_226 = 27;
    public final static int VALUE_227 = 28;
    public final static int VALUE_228 = 0;
    public final static int VALUE_229 = 1;
    public final static int VALUE_230 = 28;
    public final static int VALUE_231 = 29;
    /**
     * 29 is one past ARRAY_1's last position (29 entries, indices 0 to 28), so it fits only arrays
     * with at least 30 entries, such as ARRAY_89 (exactly 30) and ARRAY_25 (41).
     */
    public final static int VALUE_232 = 29;

    /**
     * 29 ids in ascending order. The same id can sit at different positions in different arrays:
     * 0x7f03012e is index 12 here, index 3 in ARRAY_11 and index 1 in ARRAY_20. A position
     * therefore has to be looked up per array, never carried over from one array to another.
     */
    public final static int[] ARRAY_1 = new int[]{
        0x7f03003a,
        0x7f030041,
        0x7f030042,
        0x7f0300cc,
        0x7f0300cd,
        0x7f0300ce,
        0x7f0300cf,
        0x7f0300d0,
        0x7f0300d1,
        0x7f030105,
        0x7f030115,
        0x7f030116,
        0x7f03012e,
        0x7f030181,
        0x7f030187,
        0x7f03018d,
        0x7f03018e,
        0x7f030191,
        0x7f03019d,
        0x7f0301aa,
        0x7f030215,
        0x7f030286,
        0x7f0302b1,
        0x7f0302b9,
        0x7f0302ba,
        0x7f030307,
        0x7f03030a,
        0x7f030360,
        0x7f03036a
    };
    /**
     * final fixes only the reference; the elements of this and every other array stay writable.
     * Callers must treat the contents as read-only, since one store would change the value every
     * reader sees. With a single entry, 0 is the only valid index.
     */
    public final static int[] ARRAY_2 = new int[]{
        0x10100b3
    };
    public final static int[] ARRAY_3 = new int[]{
        0x101013f
    };
    /**
     * Zero-length array: any index access throws ArrayIndexOutOfBoundsException, and a loop over
     * it runs no iterations.
     */
    public final static int[] ARRAY_4 = new int[]{
    };
    /**
     * Shares its first two ids and its last id with ARRAY_1, but at other positions: 0x7f03036a is
     * index 5 here and index 28 in ARRAY_1.
     */
    public final static int[] ARRAY_5 = new int[]{
        0x7f03003a,
        0x7f030041,
        0x7f0300a7,
        0x7f030181,
        0x7f03030a,
        0x7f03036a
    };
    public final static int[] ARRAY_6 = new int[]{
        0x7f030141,
        0x7f03019e
    };
    /**
     * Mixes ids starting 0x0101 with ids starting 0x7f03. The smaller 0x0101 values come first, so
     * the whole array stays in ascending numeric order; new ids would need to go into their sorted
     * place to keep that order.
     */
    public final static int[] ARRAY_7 = new int[]{
        0x10100f2,
        0x7f030070,
        0x7f030071,
        0x7f03020a,
        0x7f03020b,
        0x7f030283,
        0x7f0302e1,
        0x7f0302e3
    };
    /**
     * Holds exactly the same six ids in the same order as ARRAY_79, yet the two are separate array
     * objects: ARRAY_8 == ARRAY_79 is false, while Arrays.equals(ARRAY_8, ARRAY_79) is true.
     */
    public final static int[] ARRAY_8 = new int[]{
        0x101011c,
        0x1010194,
        0x1010195,
        0x1010196,
        0x101030c,
        0x101030d
    };
    /**
     * 0x1010199 is index 1 here, index 0 in ARRAY_10 and the only entry of ARRAY_80.
     */
    public final static int[] ARRAY_9 = new int[]{
        0x10100d0,
        0x1010199
    };
    public final static int[] ARRAY_10 = new int[]{
        0x1010199,
        0x1010449,
        0x101044a,
        0x101044b
    };
    public final static int[] ARRAY_11 = new int[]{
        0x10100d4,
        0x101048f,
        0x1010540,
        0x7f03012e,
        0x7f030142,
        0x7f030201,
        0x7f030202,
        0x7f030301
    };
    public final static int[] ARRAY_12 = new int[]{
        0x7f0302fb,
        0x7f0302fc,
        0x7f0302fe,
        0x7f0302ff
    };
    public final static int[] ARRAY_13 = new int[]{
        0x7f0301ff,
        0x7f030200
    };
    public final static int[] ARRAY_14 = new int[]{
        0x1010119,
        0x7f0302f1,
        0x7f03035e,
        0x7f03035f
    };
    public final static int[] ARRAY_15 = new int[]{
        0x1010142,
        0x7f03035b,
        0x7f03035c,
        0x7f03035d
    };
    /**
     * Its first id, 0x1010034, also leads ARRAY_17, ARRAY_25, ARRAY_60, ARRAY_88 and ARRAY_90, so
     * index 0 reads that same id from each of them.
     */
    public final static int[] ARRAY_16 = new int[]{
        0x1010034,
        0x101016d,
        0x101016e,
        0x101016f,
        0x1010170,
        0x1010392,
        0x1010393
    };
    /**
     * 21 entries (indices 0 to 20), so a constant above 20 is out of range for this array.
     */
    public final static int[] ARRAY_17 = new int[]{
        0x1010034,
        0x7f030034,
        0x7f030035,
        0x7f030036,
        0x7f030037,
        0x7f030038,
        0x7f03011e,
        0x7f03011f,
        0x7f030120,
        0x7f030121,
        0x7f030123,
        0x7f030124,
        0x7f030125,
        0x7f030126,
        0x7f030158,
        0x7f03016e,
        0x7f030177,
        0x7f0301bf,
        0x7f030204,
        0x7f030331,
        0x7f03034d
    };
    /**
     * The longest array, at 125 entries (indices 0 to 124). Ids are ascending but not contiguous,
     * so an id's index cannot be computed from the id itself. For example, 0x7f030000 is at index
     * 2 and 0x7f03000c at index 14, but 0x7f03000d is skipped, so 0x7f03000e lands at index 15
     * rather than 16.
     */
    public final static int[] ARRAY_18 = new int[]{
        0x1010057,
        0x10100ae,
        0x7f030000,
        0x7f030001,
        0x7f030002,
        0x7f030003,
        0x7f030004,
        0x7f030005,
        0x7f030006,
        0x7f030007,
        0x7f030008,
        0x7f030009,
        0x7f03000a,
        0x7f03000b,
        0x7f03000c,
        0x7f03000e,
        0x7f03000f,
        0x7f030010,
        0x7f030011,
        0x7f030012,
        0x7f030013,
        0x7f030014,
        0x7f030015,
        0x7f030016,
        0x7f030017,
        0x7f030018,
        0x7f030019,
        0x7f03001a,
        0x7f03001b,
        0x7f03001c,
        0x7f03001d,
        0x7f03001e,
        0x7f030022,
        0x7f030023,
        0x7f030024,
        0x7f030025,
        0x7f030026,
        0x7f030033,
        0x7f030058,
        0x7f030069,
        0x7f03006a,
        0x7f03006b,
        0x7f03006c,
        0x7f03006d,
        0x7f030073,
        0x7f030074,
        0x7f030080,
        0x7f030087,
        0x7f0300ad,
        0x7f0300ae,
        0x7f0300af,
        0x7f0300b0,
        0x7f0300b1,
        0x7f0300b2,
        0x7f0300b3,
        0x7f0300ba,
        0x7f0300bb,
        0x7f0300c2,
        0x7f0300d9,
        0x7f030112,
        0x7f030113,
        0x7f030114,
        0x7f030117,
        0x7f030119,
        0x7f030128,
        0x7f030129,
        0x7f03012b,
        0x7f03012c,
        0x7f03012d,
        0x7f03018d,
        0x7f03019c,
        0x7f030206,
        0x7f030207,
        0x7f030208,
        0x7f030209,
        0x7f03020c,
        0x7f03020d,
        0x7f03020e,
        0x7f03020f,
        0x7f030210,
        0x7f030211,
        0x7f030212,
        0x7f030213,
        0x7f030214,
        0x7f03029a,
        0x7f03029b,
        0x7f03029c,
        0x7f0302b0,
        0x7f0302b2,
        0x7f0302bd,
        0x7f0302bf,
        0x7f0302c0,
        0x7f0302c1,
        0x7f0302d2,
        0x7f0302d3,
        0x7f0302d4,
        0x7f0302d5,
        0x7f0302ee,
        0x7f0302ef,
        0x7f030311,
        0x7f03033c,
        0x7f03033e,
        0x7f03033f,
        0x7f030340,
        0x7f030342,
        0x7f030343,
        0x7f030344,
        0x7f030345,
        0x7f030348,
        0x7f030349,
        0x7f03036c,
        0x7f03036d,
        0x7f03036e,
        0x7f03036f,
        0x7f03038a,
        0x7f030393,
        0x7f030394,
        0x7f030395,
        0x7f030396,
        0x7f030397,
        0x7f030398,
        0x7f030399,
        0x7f03039a,
        0x7f03039b,
        0x7f03039c
    };
    public final static int[] ARRAY_19 = new int[]{
        0x7f03003b,
        0x7f030045,
        0x7f030047,
        0x7f03018f,
        0x7f03023e,
        0x7f030289,
        0x7f030389
    };
    /**
     * ARRAY_20 and ARRAY_21 both begin with 0x7f030043 and 0x7f03012e, so indices 0 and 1 read the
     * same two ids from either array; from index 2 on they diverge.
     */
    public final static int[] ARRAY_20 = new int[]{
        0x7f030043,
        0x7f03012e,
        0x7f03014c,
        0x7f03014d,
        0x7f03014e,
        0x7f03014f,
        0x7f030150,
        0x7f030188,
        0x7f030294,
        0x7f030296,
        0x7f030297
    };
    public final static int[] ARRAY_21 = new int[]{
        0x7f030043,
        0x7f03012e,
        0x7f0301a2,
        0x7f0301a5,
        0x7f0301a7,
        0x7f0301a8,
        0x7f0301ab,
        0x7f0301b7,
        0x7f0301b8,
        0x7f0301b9,
        0x7f0301be,
        0x7f030262
    };
    public final static int[] ARRAY_22 = new int[]{
        0x1010440,
        0x7f030043,
        0x7f03004e,
        0x7f03004f,
        0x7f030050,
        0x7f030051,
        0x7f030052,
        0x7f030054,
        0x7f030055,
        0x7f030056,
        0x7f03017c,
        0x7f0302d7,
        0x7f0302da
    };
    /**
     * Single entry; only index 0 is valid.
     */
    public final static int[] ARRAY_23 = new int[]{
        0x7f030027
    };
    public final static int[] ARRAY_24 = new int[]{
        0x101013f,
        0x1010140,
        0x7f030077,
        0x7f030078,
        0x7f030079,
        0x7f03007b,
        0x7f03007c,
        0x7f03007d,
        0x7f0300d2,
        0x7f0300d3,
        0x7f0300d4,
        0x7f0300d5,
        0x7f0300d6
    };
    /**
     * 41 entries (indices 0 to 40). The first six ids start 0x0101 and the rest 0x7f03, in
     * ascending order. 0x7f0302d7 and 0x7f0302da appear here as a neighbouring pair, as they do in
     * several other arrays.
     */
    public final static int[] ARRAY_25 = new int[]{
        0x1010034,
        0x1010098,
        0x10100ab,
        0x101011f,
        0x101014f,
        0x10101e5,
        0x7f030083,
        0x7f030084,
        0x7f030085,
        0x7f030086,
        0x7f030089,
        0x7f03008a,
        0x7f03008b,
        0x7f03008d,
        0x7f03008e,
        0x7f03008f,
        0x7f030090,
        0x7f030091,
        0x7f030092,
        0x7f030093,
        0x7f030098,
        0x7f030099,
        0x7f03009a,
        0x7f03009c,
        0x7f0300a0,
        0x7f0300a1,
        0x7f0300a2,
        0x7f0300a3,
        0x7f0300a4,
        0x7f0300a5,
        0x7f0300a6,
        0x7f030139,
        0x7f030186,
        0x7f030192,
        0x7f030196,
        0x7f0302c8,
        0x7f0302d7,
        0x7f0302da,
        0x7f0302de,
        0x7f03034a,
        0x7f03034e
    };
    /**
     * Shares 0x7f0302d6 and 0x7f0302e5 with ARRAY_52, at indices 4 and 6 here and 1 and 2 there.
     */
    public final static int[] ARRAY_26 = new int[]{
        0x7f030082,
        0x7f030094,
        0x7f030095,
        0x7f030096,
        0x7f0302d6,
        0x7f0302e4,
        0x7f0302e5
    };
    public final static int[] ARRAY_27 = new int[]{
        0x7f0300aa,
        0x7f0300ab,
        0x7f0300d7,
        0x7f030143,
        0x7f030144,
        0x7f030145,
        0x7f030146,
        0x7f030147,
        0x7f030148,
        0x7f030149,
        0x7f030241,
        0x7f0302cd,
        0x7f0302cf,
        0x7f030302,
        0x7f030360,
        0x7f030361,
        0x7f03036b
    };
    /**
     * Each two-entry array like this accepts only indices 0 and 1.
     */
    public final static int[] ARRAY_28 = new int[]{
        0x7f0301c7,
        0x7f0301c8
    };
    public final static int[] ARRAY_29 = new int[]{
        0x10101a5,
        0x101031f,
        0x7f030028
    };
    public final static int[] ARRAY_30 = new int[]{
        0x1010107,
        0x7f03006e,
        0x7f030075,
        0x7f030076
    };
    public final static int[] ARRAY_31 = new int[]{
        0x7f0301bb,
        0x7f030300
    };
    public final static int[] ARRAY_32 = new int[]{
        0x10100b3,
        0x7f0301c4,
        0x7f0301c5,
        0x7f0301c6,
        0x7f0301f3,
        0x7f0301fc,
        0x7f0301fd
    };
    public final static int[] ARRAY_33 = new int[]{
        0x7f030030,
        0x7f030031,
        0x7f030048,
        0x7f0300ac,
        0x7f030122,
        0x7f03017b,
        0x7f0302ed,
        0x7f030351
    };
    public final static int[] ARRAY_34 = new int[]{
        0x7f03012e,
        0x7f03014a,
        0x7f030186,
        0x7f0302de,
        0x7f0302e2
    };
    public final static int[] ARRAY_35 = new int[]{
        0x7f03004c,
        0x7f03004d
    };
    /**
     * 17 entries. Like ARRAY_22, ARRAY_25 and ARRAY_51, it carries 0x7f030043 near the front and
     * the 0x7f0302d7, 0x7f0302da pair near the end, at positions that differ per array.
     */
    public final static int[] ARRAY_36 = new int[]{
        0x101000e,
        0x7f030043,
        0x7f030044,
        0x7f030057,
        0x7f03012e,
        0x7f030139,
        0x7f030151,
        0x7f030152,
        0x7f030186,
        0x7f030190,
        0x7f030240,
        0x7f0302b8,
        0x7f0302c8,
        0x7f0302d7,
        0x7f0302da,
        0x7f0302de,
        0x7f030385
    };
    public final static int[] ARRAY_37 = new int[]{
        0x7f03004c
    };
    public final static int[] ARRAY_38 = new int[]{
        0x7f0301b3,
        0x7f030205
    };
    public final static int[] ARRAY_39 = new int[]{
        0x7f030170,
        0x7f030171,
        0x7f030172,
        0x7f030173,
        0x7f030174,
        0x7f030175
    };
    /**
     * 10 entries, five starting 0x0101 followed by five starting 0x7f03.
     */
    public final static int[] ARRAY_40 = new int[]{
        0x1010532,
        0x1010533,
        0x101053f,
        0x101056f,
        0x1010570,
        0x7f03016d,
        0x7f030176,
        0x7f030177,
        0x7f030178,
        0x7f030384
    };
    public final static int[] ARRAY_41 = new int[]{
        0x1010109,
        0x1010200,
        0x7f030179
    };
    public final static int[] ARRAY_42 = new int[]{
        0x101019d,
        0x101019e,
        0x10101a1,
        0x10101a2,
        0x10101a3,
        0x10101a4,
        0x1010201,
        0x101020b,
        0x1010510,
        0x1010511,
        0x1010512,
        0x1010513
    };
    public final static int[] ARRAY_43 = new int[]{
        0x10101a5,
        0x1010514
    };
    /**
     * The same three ids as the last three of ARRAY_20, but at indices 0 to 2 instead of 8 to 10.
     */
    public final static int[] ARRAY_44 = new int[]{
        0x7f030294,
        0x7f030296,
        0x7f030297
    };
    public final static int[] ARRAY_45 = new int[]{
        0x10100af,
        0x10100c4,
        0x1010126,
        0x1010127,
        0x1010128,
        0x7f030116,
        0x7f030118,
        0x7f030261,
        0x7f0302dd
    };
    public final static int[] ARRAY_46 = new int[]{
        0x10100b3,
        0x10100f4,
        0x10100f5,
        0x1010181
    };
    public final static int[] ARRAY_47 = new int[]{
        0x10102ac,
        0x10102ad
    };
    public final static int[] ARRAY_48 = new int[]{
        0x7f03003c,
        0x7f03003d,
        0x7f03003e,
        0x7f03003f
    };
    public final static int[] ARRAY_49 = new int[]{
        0x7f030227,
        0x7f030228,
        0x7f030229,
        0x7f03022a,
        0x7f03022b
    };
    public final static int[] ARRAY_50 = new int[]{
        0x1010220
    };
    /**
     * 21 entries; shares several ids with ARRAY_54 and ARRAY_55, each at its own index.
     */
    public final static int[] ARRAY_51 = new int[]{
        0x10100d4,
        0x10101b7,
        0x10101b8,
        0x10101b9,
        0x10101ba,
        0x10101e5,
        0x7f030043,
        0x7f030044,
        0x7f0300e0,
        0x7f03012e,
        0x7f030191,
        0x7f030193,
        0x7f030194,
        0x7f030195,
        0x7f030197,
        0x7f030198,
        0x7f0302c8,
        0x7f0302d7,
        0x7f0302da,
        0x7f030303,
        0x7f030304
    };
    /**
     * Three entries; compare ARRAY_26 for the two ids they share.
     */
    public final static int[] ARRAY_52 = new int[]{
        0x7f030081,
        0x7f0302d6,
        0x7f0302e5
    };
    public final static int[] ARRAY_53 = new int[]{
        0x101020d,
        0x7f030108,
        0x7f030109,
        0x7f03010a,
        0x7f03010b,
        0x7f0302be,
        0x7f03039d,
        0x7f03039e,
        0x7f03039f
    };
    public final static int[] ARRAY_54 = new int[]{
        0x10101b7,
        0x10101b8,
        0x10101b9,
        0x10101ba,
        0x7f0301a3,
        0x7f0301ac,
        0x7f0301ad,
        0x7f0301b4,
        0x7f0301b5,
        0x7f0301b9
    };
    public final static int[] ARRAY_55 = new int[]{
        0x10101e5,
        0x7f03007a,
        0x7f030083,
        0x7f030085,
        0x7f0302c8,
        0x7f0302d7,
        0x7f0302da,
        0x7f0302fd,
        0x7f030303,
        0x7f030304
    };
    /**
     * Identical contents to ARRAY_57 below (two ids, same order), held as a distinct object. The
     * single id of ARRAY_82 is index 1 in both.
     */
    public final static int[] ARRAY_56 = new int[]{
        0x7f030075,
        0x7f030386
    };
    public final static int[] ARRAY_57 = new int[]{
        0x7f030075,
        0x7f030386
    };
    /**
     * Holds only the 0x7f0302d7, 0x7f0302da pair, at indices 0 and 1. The same pair appears in
     * ARRAY_22, ARRAY_25, ARRAY_36, ARRAY_51, ARRAY_55, ARRAY_74 and ARRAY_87 at other positions.
     */
    public final static int[] ARRAY_58 = new int[]{
        0x7f0302d7,
        0x7f0302da
    };
    public final static int[] ARRAY_59 = new int[]{
        0x101057f,
        0x7f030204
    };
    /**
     * ARRAY_59 with 0x1010034 placed in front, which shifts every shared id up by one: 0x7f030204
     * is index 1 in ARRAY_59 but index 2 here.
     */
    public final static int[] ARRAY_60 = new int[]{
        0x1010034,
        0x101057f,
        0x7f030204
    };
    public final static int[] ARRAY_61 = new int[]{
        0x101000e,
        0x10100d0,
        0x1010194,
        0x10101de,
        0x10101df,
        0x10101e0
    };
    /**
     * 23 entries (indices 0 to 22). It contains all six ids of ARRAY_61, interleaved with others,
     * so none of them keeps its ARRAY_61 index.
     */
    public final static int[] ARRAY_62 = new int[]{
        0x1010002,
        0x101000e,
        0x10100d0,
        0x1010106,
        0x1010194,
        0x10101de,
        0x10101df,
        0x10101e1,
        0x10101e2,
        0x10101e3,
        0x10101e4,
        0x10101e5,
        0x101026f,
        0x7f03000d,
        0x7f03001f,
        0x7f030021,
        0x7f030029,
        0x7f0300cb,
        0x7f030197,
        0x7f030198,
        0x7f03028a,
        0x7f0302dc,
        0x7f030371
    };
    public final static int[] ARRAY_63 = new int[]{
        0x10100ae,
        0x101012c,
        0x101012d,
        0x101012e,
        0x101012f,
        0x1010130,
        0x1010131,
        0x7f0302b7,
        0x7f030305
    };
    /**
     * 21 entries, sharing many 0x7f0301a_ ids with ARRAY_21 and ARRAY_54, at different positions
     * in each.
     */
    public final static int[] ARRAY_64 = new int[]{
        0x10100d4,
        0x10100dd,
        0x101011f,
        0x7f03012e,
        0x7f030180,
        0x7f0301a2,
        0x7f0301a4,
        0x7f0301a6,
        0x7f0301a7,
        0x7f0301a8,
        0x7f0301a9,
        0x7f0301ac,
        0x7f0301ad,
        0x7f0301ae,
        0x7f0301af,
        0x7f0301b0,
        0x7f0301b1,
        0x7f0301b2,
        0x7f0301b6,
        0x7f0301b9,
        0x7f030262
    };
    public final static int[] ARRAY_65 = new int[]{
        0x1010176,
        0x10102c9,
        0x7f030291
    };
    public final static int[] ARRAY_66 = new int[]{
        0x7f0302fa
    };
    public final static int[] ARRAY_67 = new int[]{
        0x7f030388
    };
    public final static int[] ARRAY_68 = new int[]{
        0x7f030293,
        0x7f030299
    };
    public final static int[] ARRAY_69 = new int[]{
        0x10100c4,
        0x10100eb,
        0x10100f1,
        0x7f030153,
        0x7f030154,
        0x7f030155,
        0x7f030156,
        0x7f030157,
        0x7f0301c3,
        0x7f0302c7,
        0x7f0302ec,
        0x7f0302f3
    };
    public final static int[] ARRAY_70 = new int[]{
        0x7f03019f
    };
    public final static int[] ARRAY_71 = new int[]{
        0x7f030053
    };
    /**
     * 17 entries (indices 0 to 16); mixes four 0x0101 ids with thirteen 0x7f03 ids in ascending
     * order.
     */
    public final static int[] ARRAY_72 = new int[]{
        0x10100da,
        0x101011f,
        0x1010220,
        0x1010264,
        0x7f0300a0,
        0x7f0300c3,
        0x7f03010d,
        0x7f03017d,
        0x7f030199,
        0x7f0301c0,
        0x7f0302bb,
        0x7f0302bc,
        0x7f0302d0,
        0x7f0302d1,
        0x7f030306,
        0x7f03030e,
        0x7f03038c
    };
    public final static int[] ARRAY_73 = new int[]{
        0x7f0300db,
        0x7f0300dc,
        0x7f0300dd,
        0x7f0300de,
        0x7f0300df,
        0x7f0300e1,
        0x7f0300e2,
        0x7f0300e3,
        0x7f0300e4,
        0x7f0300e5
    };
    public final static int[] ARRAY_74 = new int[]{
        0x7f0302d7,
        0x7f0302da,
        0x7f030303,
        0x7f030304
    };
    /**
     * 19 entries (indices 0 to 18).
     */
    public final static int[] ARRAY_75 = new int[]{
        0x101000e,
        0x1010024,
        0x1010146,
        0x10102de,
        0x10102df,
        0x7f03017e,
        0x7f03017f,
        0x7f0301bc,
        0x7f0301bd,
        0x7f030352,
        0x7f030353,
        0x7f030354,
        0x7f030358,
        0x7f030359,
        0x7f03035a,
        0x7f030376,
        0x7f030377,
        0x7f030378,
        0x7f030379
    };
    public final static int[] ARRAY_76 = new int[]{
        0x7f0302e9,
        0x7f0302ea,
        0x7f0302eb
    };
    public final static int[] ARRAY_77 = new int[]{
        0x101011f,
        0x7f030020,
        0x7f03002c,
        0x7f030040,
        0x7f030043,
        0x7f030044,
        0x7f03012e,
        0x7f03023c
    };
    public final static int[] ARRAY_78 = new int[]{
        0x10100b2,
        0x1010176,
        0x101017b,
        0x1010262,
        0x7f0302b1
    };
    /**
     * Same contents as ARRAY_8; see the note there on equality versus identity.
     */
    public final static int[] ARRAY_79 = new int[]{
        0x101011c,
        0x1010194,
        0x1010195,
        0x1010196,
        0x101030c,
        0x101030d
    };
    /**
     * Single entry, also present in ARRAY_9 and ARRAY_10.
     */
    public final static int[] ARRAY_80 = new int[]{
        0x1010199
    };
    public final static int[] ARRAY_81 = new int[]{
        0x1010124,
        0x1010125,
        0x1010142,
        0x7f0302e0,
        0x7f0302f0,
        0x7f03030f,
        0x7f030310,
        0x7f030312,
        0x7f030355,
        0x7f030356,
        0x7f030357,
        0x7f030375,
        0x7f03037a,
        0x7f03037b
    };
    public final static int[] ARRAY_82 = new int[]{
        0x7f030386
    };
    public final static int[] ARRAY_83 = new int[]{
        0x1010002,
        0x10100f2,
        0x101014f
    };
    /**
     * 25 entries. Runs one by one from 0x7f030313 at index 0 to 0x7f030328 at index 21, then skips
     * 0x7f030329, so 0x7f03032a is at index 22.
     */
    public final static int[] ARRAY_84 = new int[]{
        0x7f030313,
        0x7f030314,
        0x7f030315,
        0x7f030316,
        0x7f030317,
        0x7f030318,
        0x7f030319,
        0x7f03031a,
        0x7f03031b,
        0x7f03031c,
        0x7f03031d,
        0x7f03031e,
        0x7f03031f,
        0x7f030320,
        0x7f030321,
        0x7f030322,
        0x7f030323,
        0x7f030324,
        0x7f030325,
        0x7f030326,
        0x7f030327,
        0x7f030328,
        0x7f03032a,
        0x7f03032b,
        0x7f03032c
    };
    /**
     * 16 entries: twelve starting 0x0101, then four starting 0x7f03 that also end ARRAY_17.
     */
    public final static int[] ARRAY_85 = new int[]{
        0x1010095,
        0x1010096,
        0x1010097,
        0x1010098,
        0x101009a,
        0x101009b,
        0x1010161,
        0x1010162,
        0x1010163,
        0x1010164,
        0x10103ac,
        0x1010585,
        0x7f03016e,
        0x7f030177,
        0x7f030331,
        0x7f03034d
    };
    public final static int[] ARRAY_86 = new int[]{
        0x7f03034b
    };
    /**
     * 62 entries, so indices 0 to 61 are valid. 61, the largest value among the constants, is
     * exactly its last position; a constant of 62 or more would be out of range for every array in
     * the class.
     */
    public final static int[] ARRAY_87 = new int[]{
        0x101000e,
        0x101009a,
        0x1010150,
        0x7f03005d,
        0x7f03005e,
        0x7f03005f,
        0x7f030060,
        0x7f030061,
        0x7f030062,
        0x7f030063,
        0x7f030064,
        0x7f030065,
        0x7f030066,
        0x7f030067,
        0x7f0300e6,
        0x7f0300e7,
        0x7f0300e8,
        0x7f0300e9,
        0x7f0300ea,
        0x7f0300eb,
        0x7f030131,
        0x7f030132,
        0x7f030133,
        0x7f030134,
        0x7f030135,
        0x7f030136,
        0x7f03013a,
        0x7f03013b,
        0x7f03013c,
        0x7f03013d,
        0x7f03013e,
        0x7f03013f,
        0x7f030140,
        0x7f030182,
        0x7f030183,
        0x7f030184,
        0x7f030185,
        0x7f030189,
        0x7f03018a,
        0x7f03018b,
        0x7f03018c,
        0x7f03029e,
        0x7f03029f,
        0x7f0302a0,
        0x7f0302a1,
        0x7f0302a2,
        0x7f0302ab,
        0x7f0302ac,
        0x7f0302ad,
        0x7f0302b4,
        0x7f0302b5,
        0x7f0302b6,
        0x7f0302d7,
        0x7f0302da,
        0x7f0302f5,
        0x7f0302f6,
        0x7f0302f7,
        0x7f0302f8,
        0x7f0302f9,
        0x7f03030b,
        0x7f03030c,
        0x7f03030d
    };
    public final static int[] ARRAY_88 = new int[]{
        0x1010034,
        0x7f030137,
        0x7f030138
    };
    /**
     * 30 entries (indices 0 to 29); overlaps ARRAY_1 in ids such as the 0x7f0300cc to 0x7f0300d1
     * run, which sits at indices 5 to 10 here and 3 to 8 in ARRAY_1.
     */
    public final static int[] ARRAY_89 = new int[]{
        0x10100af,
        0x1010140,
        0x7f03006f,
        0x7f0300a8,
        0x7f0300a9,
        0x7f0300cc,
        0x7f0300cd,
        0x7f0300ce,
        0x7f0300cf,
        0x7f0300d0,
        0x7f0300d1,
        0x7f030215,
        0x7f030216,
        0x7f03023d,
        0x7f030262,
        0x7f030284,
        0x7f030285,
        0x7f0302b1,
        0x7f030307,
        0x7f030308,
        0x7f030309,
        0x7f030360,
        0x7f030362,
        0x7f030363,
        0x7f030364,
        0x7f030365,
        0x7f030366,
        0x7f030367,
        0x7f030368,
        0x7f030369
    };
    /**
     * Seven ascending entries ending with 0x7f030043.
     */
    public final static int[] ARRAY_90 = new int[]{
        0x1010034,
        0x10100d5,
        0x10100f6,
        0x101013f,
        0x1010140,
        0x101014f,
        0x7f030043
    };
    public final static int[] ARRAY_91 = new int[]{
        0x1010000,
        0x10100da,
        0x7f030295,
        0x7f030298,
        0x7f03034f
    };
    public final static int[] ARRAY_92 = new int[]{
        0x10100d4,
        0x7f030043,
        0x7f030044
    };
    /**
     * Its only id, 0x10100c4, is also index 0 of ARRAY_69 and index 1 of ARRAY_45.
     */
    public final static int[] ARRAY_93 = new int[]{
        0x10100c4
    };
    /**
     * Three ascending entries; 0x10100d0 is also in ARRAY_9 and ARRAY_61, and 0x10100f2 in ARRAY_7
     * and ARRAY_83.
     */
    public final static int[] ARRAY_94 = new int[]{
        0x10100d0,
        0x10100f2,
        0x10100f3
    };
}
