/*
 * Keeps tables of attribute resource ids as public static int arrays and does no computing of its
 * own, so other code reads them by field name. Every literal array here rises strictly from first
 * to last with no repeated value. Where an array mixes the two number ranges, the values beginning
 * 1684 come before those beginning 2130. Many arrays repeat another's values or differ from it by
 * one or two entries, so the same id often sits at different indexes in different arrays. The last
 * five fields hold no literals and point at the app's generated R.styleable arrays; final fixes
 * only each field's reference, not the elements inside.
 */
package app.attrs;

/**
 * Attribute id arrays, one per styleable, holding framework and app attribute resource ids.
 */
public final class AttrIds {
    /**
     * 29 entries, so valid indexes run 0 to 28. When an array like this is passed to
     * obtainStyledAttributes, index i of the returned TypedArray refers to element i, so inserting
     * or removing a value moves every later attribute to a new index. For example, 2130969068 sits
     * at index 13 here; adding one smaller value ahead of it would put it at 14, and a read at 13
     * would then return a different attribute.
     */
    public static final int[] attrIdsA = {
        2130968647,
        2130968654,
        2130968655,
        2130968852,
        2130968853,
        2130968854,
        2130968855,
        2130968856,
        2130968857,
        2130968895,
        2130968921,
        2130968922,
        2130968956,
        2130969068,
        2130969075,
        2130969081,
        2130969082,
        2130969086,
        2130969104,
        2130969128,
        2130969252,
        2130969356,
        2130969411,
        2130969431,
        2130969432,
        2130969548,
        2130969552,
        2130969686,
        2130969699
    };

    /**
     * Single entry, so only index 0 is valid. The same value opens attrIdsCapX, attrIdsCapE0 and
     * attrIdsN1, each at index 0, but those are separate array objects.
     */
    public static final int[] attrIdsB = {16842931};

    /**
     * Single entry. 16843071 also appears inside larger arrays such as attrIdsCapD, at index 0,
     * and attrIdsCapQ, at index 11, so an index read from this array does not carry over to them.
     */
    public static final int[] attrIdsC = {16843071};

    /**
     * Zero-length, so a loop over it runs no times and reading index 0 throws
     * ArrayIndexOutOfBoundsException. Each new int[0] expression makes its own object, so
     * attrIdsD, attrIdsP, attrIdsW0, attrIdsX0 and attrIdsY0 are not == to one another, even
     * though Arrays.equals treats them as equal.
     */
    public static final int[] attrIdsD = new int[0];

    /**
     * Five of these six values also occur in attrIdsA, but at other positions: 2130969068 is index
     * 3 here and index 13 there, and 2130969699 is index 5 here and 28 there. Only 2130968790 is
     * not in attrIdsA, so index constants written for one array cannot be reused for the other.
     */
    public static final int[] attrIdsE = {
        2130968647,
        2130968654,
        2130968790,
        2130969068,
        2130969552,
        2130969699
    };

    public static final int[] attrIdsF = {
        2130968982,
        2130969110
    };

    public static final int[] attrIdsG = {
        2130968614,
        2130968616
    };

    public static final int[] attrIdsH = {
        2130968629
    };

    /**
     * Eight entries: one value from the smaller range at index 0, then seven from the larger
     * range. 16842994 also opens attrIdsT1, attrIdsU1 and attrIdsCapH1, and it sits at index 3 in
     * attrIdsS1 and at index 1 in attrIdsQ2 and attrIdsA2.
     */
    public static final int[] attrIdsI = {
        16842994,
        2130968708,
        2130968709,
        2130969241,
        2130969242,
        2130969352,
        2130969496,
        2130969500
    };

    /**
     * Holds the same six values in the same order as attrIdsCapT1, yet it is a distinct object. A
     * reference comparison between the two is false while Arrays.equals is true, and writing to an
     * element of one leaves the other unchanged.
     */
    public static final int[] attrIdsJ = {
        16843036,
        16843156,
        16843157,
        16843158,
        16843532,
        16843533
    };

    /**
     * 16842960 comes first in this array only, so 16843161 is index 1 here but index 0 in attrIdsL
     * and attrIdsCapU1.
     */
    public static final int[] attrIdsK = {
        16842960,
        16843161
    };

    public static final int[] attrIdsL = {
        16843161,
        16843849,
        16843850,
        16843851
    };

    /**
     * 2130968956 is index 3 here. The same id sits at index 12 of attrIdsA, 1 of attrIdsY, 0 of
     * attrIdsB0, 1 of attrIdsF0, 4 of attrIdsI0 and 9 of attrIdsCapL0, which is why each array
     * needs its own set of indexes.
     */
    public static final int[] attrIdsM = {
        16842964,
        16843919,
        16844096,
        2130968956,
        2130968983,
        2130969231,
        2130969232,
        2130969538
    };

    /**
     * Four values with one gap: 2130969534 is skipped, so 2130969535 is at index 2, not 3.
     */
    public static final int[] attrIdsN = {
        2130969532,
        2130969533,
        2130969535,
        2130969536
    };

    /**
     * Three consecutive values, so here index equals value minus 2130969227. That shortcut breaks
     * in any array with a gap.
     */
    public static final int[] attrIdsO = {
        2130969227,
        2130969228,
        2130969229
    };

    /**
     * Another zero-length array; a reader that indexes it without checking length first throws.
     */
    public static final int[] attrIdsP = new int[0];

    public static final int[] attrIdsQ = {
        16843033,
        2130969523,
        2130969684,
        2130969685
    };

    public static final int[] attrIdsR = {
        16843074,
        2130969680,
        2130969681,
        2130969682
    };

    /**
     * Seven values, all from the smaller range, with no larger-range id. 16843117 to 16843120 are
     * consecutive and fill indexes 1 to 4.
     */
    public static final int[] attrIdsS = {
        16842804,
        16843117,
        16843118,
        16843119,
        16843120,
        16843666,
        16843667
    };

    /**
     * 22 entries, indexes 0 to 21. Its values 2130969045, 2130969054, 2130969601 and 2130969656
     * are also the last four entries of attrIdsC2, at indexes 12 to 15 there. Here they sit at 16,
     * 17, 20 and 21, because 2130969156 and 2130969234 come between them.
     */
    public static final int[] attrIdsT = {
        16842804,
        2130968641,
        2130968642,
        2130968643,
        2130968644,
        2130968645,
        2130968934,
        2130968935,
        2130968936,
        2130968937,
        2130968939,
        2130968940,
        2130968941,
        2130968942,
        2130968960,
        2130969014,
        2130969045,
        2130969054,
        2130969156,
        2130969234,
        2130969601,
        2130969656
    };

    /**
     * 127 entries, indexes 0 to 126, the longest literal array here. Because its runs have gaps,
     * an index cannot be worked out by subtraction: 2130968578 is index 2 and 2130968590 is index
     * 14, but 2130968591 is missing, so 2130968592 is index 15 rather than 16. The missing value
     * appears in attrIdsCapZ0 instead.
     */
    public static final int[] attrIdsU = {
        16842839,
        16842926,
        2130968578,
        2130968579,
        2130968580,
        2130968581,
        2130968582,
        2130968583,
        2130968584,
        2130968585,
        2130968586,
        2130968587,
        2130968588,
        2130968589,
        2130968590,
        2130968592,
        2130968593,
        2130968594,
        2130968595,
        2130968596,
        2130968597,
        2130968598,
        2130968599,
        2130968600,
        2130968601,
        2130968602,
        2130968603,
        2130968604,
        2130968605,
        2130968606,
        2130968607,
        2130968608,
        2130968609,
        2130968610,
        2130968615,
        2130968618,
        2130968619,
        2130968620,
        2130968621,
        2130968640,
        2130968683,
        2130968701,
        2130968702,
        2130968703,
        2130968704,
        2130968705,
        2130968710,
        2130968711,
        2130968738,
        2130968748,
        2130968803,
        2130968804,
        2130968805,
        2130968807,
        2130968808,
        2130968809,
        2130968810,
        2130968827,
        2130968829,
        2130968839,
        2130968867,
        2130968912,
        2130968917,
        2130968918,
        2130968924,
        2130968929,
        2130968946,
        2130968947,
        2130968951,
        2130968952,
        2130968954,
        2130969081,
        2130969098,
        2130969237,
        2130969238,
        2130969239,
        2130969240,
        2130969243,
        2130969244,
        2130969245,
        2130969246,
        2130969247,
        2130969248,
        2130969249,
        2130969250,
        2130969251,
        2130969386,
        2130969387,
        2130969388,
        2130969410,
        2130969412,
        2130969439,
        2130969441,
        2130969442,
        2130969443,
        2130969469,
        2130969474,
        2130969476,
        2130969477,
        2130969511,
        2130969512,
        2130969565,
        2130969624,
        2130969626,
        2130969627,
        2130969628,
        2130969630,
        2130969631,
        2130969632,
        2130969633,
        2130969644,
        2130969645,
        2130969701,
        2130969702,
        2130969704,
        2130969705,
        2130969740,
        2130969755,
        2130969756,
        2130969757,
        2130969758,
        2130969759,
        2130969760,
        2130969761,
        2130969762,
        2130969763,
        2130969764
    };

    /**
     * 2130969476 at index 1 is also an entry of attrIdsU, where many values precede it, so its
     * index there is far larger.
     */
    public static final int[] attrIdsV = {
        16843534,
        2130969476
    };

    public static final int[] attrIdsW = {
        2130968648,
        2130968658,
        2130968659,
        2130968661,
        2130968662,
        2130968663,
        2130969083,
        2130969084,
        2130969301,
        2130969363,
        2130969738,
        2130969739
    };

    public static final int[] attrIdsX = {
        16843065,
        2130969073,
        2130969105,
        2130969313,
        2130969488,
        2130969490,
        2130969713,
        2130969716,
        2130969718
    };

    /**
     * 12 entries. 2130969379, 2130969381 and 2130969382 at indexes 9 to 11 are three of the seven
     * values of attrIdsT0. 2130969380, which lies between them, is absent here but present in
     * attrIdsN2.
     */
    public static final int[] attrIdsY = {
        2130968656,
        2130968956,
        2130969000,
        2130969001,
        2130969002,
        2130969003,
        2130969004,
        2130969076,
        2130969355,
        2130969379,
        2130969381,
        2130969382
    };

    public static final int[] attrIdsZ = {
        16843072,
        2130969122
    };

    /**
     * 22 entries. Indexes 13 to 19 hold exactly the seven values of attrIdsT0 in the same order,
     * so T0 index k matches index k plus 13 here; for example, 2130969379 is T0 index 3 and index
     * 16 here.
     */
    public static final int[] attrIdsCapA = {
        16843039,
        16843040,
        16843840,
        2130968656,
        2130968670,
        2130968671,
        2130968672,
        2130968673,
        2130968674,
        2130968676,
        2130968677,
        2130968678,
        2130969062,
        2130969258,
        2130969259,
        2130969260,
        2130969379,
        2130969381,
        2130969382,
        2130969385,
        2130969481,
        2130969484
    };

    public static final int[] attrIdsCapB = {
        2130968625
    };

    public static final int[] attrIdsCapC = {
        2130969438,
        2130969486
    };

    /**
     * 13 entries. The five values at indexes 8 to 12 (2130968858, 2130968859, 2130968861,
     * 2130968862, 2130968864) recur in attrIdsCapJ1. That array also holds 2130968860 and
     * 2130968863, so there the same ids sit at indexes 0, 1, 3, 4 and 6.
     */
    public static final int[] attrIdsCapD = {
        16843071,
        16843072,
        2130968714,
        2130968715,
        2130968716,
        2130968718,
        2130968719,
        2130968720,
        2130968858,
        2130968859,
        2130968861,
        2130968862,
        2130968864
    };

    /**
     * Ten consecutive values from 2130968722 to 2130968731 with no gap, so index equals value
     * minus 2130968722; for example, 2130968727 is index 5. Inserting any other value would end
     * that simple relation.
     */
    public static final int[] attrIdsCapE = {
        2130968722,
        2130968723,
        2130968724,
        2130968725,
        2130968726,
        2130968727,
        2130968728,
        2130968729,
        2130968730,
        2130968731
    };

    /**
     * These six values reappear inside attrIdsCapY1 and attrIdsCapZ1, which add 16843627 and
     * 16843628 after the first three. So 2130968920, index 3 here, is index 5 there.
     */
    public static final int[] attrIdsCapF = {
        16843247,
        16843248,
        16843249,
        2130968920,
        2130969559,
        2130969560
    };

    public static final int[] attrIdsCapG = {
        16843016,
        2130968735,
        2130968736,
        2130968737
    };

    /**
     * 42 entries: seven from the smaller range at indexes 0 to 6, then 35 from the larger.
     * 2130969481 and 2130969484 appear as a pair at indexes 37 and 38, and that same pair forms
     * the whole of attrIdsCapT0.
     */
    public static final int[] attrIdsCapH = {
        16842804,
        16842901,
        16842904,
        16842923,
        16843039,
        16843087,
        16843237,
        2130968741,
        2130968742,
        2130968746,
        2130968747,
        2130968749,
        2130968750,
        2130968751,
        2130968753,
        2130968754,
        2130968755,
        2130968756,
        2130968757,
        2130968758,
        2130968759,
        2130968764,
        2130968765,
        2130968766,
        2130968768,
        2130968783,
        2130968784,
        2130968785,
        2130968786,
        2130968787,
        2130968788,
        2130968789,
        2130968972,
        2130969074,
        2130969087,
        2130969092,
        2130969454,
        2130969481,
        2130969484,
        2130969492,
        2130969646,
        2130969661
    };

    public static final int[] attrIdsCapI = {
        2130968740,
        2130968760,
        2130968761,
        2130968762,
        2130969478,
        2130969501,
        2130969503
    };

    public static final int[] attrIdsCapJ = {
        2130969106,
        2130969108,
        2130969109
    };

    public static final int[] attrIdsCapK = {
        2130968779,
        2130968782
    };

    public static final int[] attrIdsCapL = {
        2130968780,
        2130969289,
        2130969479
    };

    /**
     * 23 entries. Indexes 4 to 11 hold the eight consecutive values 2130968985 to 2130968992, so
     * within that run only, index equals value minus 2130968981.
     */
    public static final int[] attrIdsCapM = {
        2130968794,
        2130968795,
        2130968796,
        2130968865,
        2130968985,
        2130968986,
        2130968987,
        2130968988,
        2130968989,
        2130968990,
        2130968991,
        2130968992,
        2130968999,
        2130969056,
        2130969304,
        2130969464,
        2130969466,
        2130969539,
        2130969686,
        2130969688,
        2130969689,
        2130969696,
        2130969700
    };

    public static final int[] attrIdsCapN = {
        2130969165,
        2130969166
    };

    /**
     * Three smaller-range values, then two larger. 16843173 at index 0 also opens attrIdsR0 and is
     * index 2 of attrIdsK1.
     */
    public static final int[] attrIdsCapO = {
        16843173,
        16843551,
        16844359,
        2130968626,
        2130969151
    };

    public static final int[] attrIdsCapP = {
        16843015,
        2130968706,
        2130968712,
        2130968713
    };

    /**
     * 124 entries. Its first 34 values, indexes 0 to 33, match attrIdsCapU exactly. At index 34
     * this array has 2130968848, which CapU lacks, so from 2130968933 onward the shared ids sit at
     * different indexes (35 here, 34 there). The offset shifts again further along, since each
     * array drops ids the other keeps.
     */
    public static final int[] attrIdsCapQ = {
        16842948,
        16842960,
        16842972,
        16842996,
        16842997,
        16842999,
        16843000,
        16843001,
        16843002,
        16843039,
        16843040,
        16843071,
        16843072,
        16843551,
        16843552,
        16843553,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843701,
        16843702,
        16843770,
        16843840,
        2130968630,
        2130968631,
        2130968665,
        2130968666,
        2130968667,
        2130968733,
        2130968847,
        2130968848,
        2130968933,
        2130969025,
        2130969026,
        2130969027,
        2130969028,
        2130969029,
        2130969030,
        2130969031,
        2130969032,
        2130969033,
        2130969034,
        2130969035,
        2130969036,
        2130969037,
        2130969039,
        2130969040,
        2130969041,
        2130969042,
        2130969043,
        2130969064,
        2130969167,
        2130969168,
        2130969169,
        2130969170,
        2130969171,
        2130969172,
        2130969173,
        2130969174,
        2130969175,
        2130969176,
        2130969177,
        2130969178,
        2130969179,
        2130969180,
        2130969181,
        2130969182,
        2130969183,
        2130969184,
        2130969185,
        2130969186,
        2130969187,
        2130969188,
        2130969189,
        2130969190,
        2130969191,
        2130969192,
        2130969193,
        2130969194,
        2130969195,
        2130969196,
        2130969197,
        2130969198,
        2130969199,
        2130969200,
        2130969201,
        2130969202,
        2130969203,
        2130969204,
        2130969205,
        2130969206,
        2130969207,
        2130969208,
        2130969209,
        2130969210,
        2130969211,
        2130969212,
        2130969214,
        2130969215,
        2130969216,
        2130969217,
        2130969218,
        2130969219,
        2130969220,
        2130969221,
        2130969222,
        2130969225,
        2130969230,
        2130969346,
        2130969347,
        2130969394,
        2130969402,
        2130969408,
        2130969433,
        2130969434,
        2130969435,
        2130969721,
        2130969723,
        2130969725,
        2130969745
    };

    /**
     * 115 entries, starting with 25 smaller-range values. It shares much of attrIdsCapQ's run from
     * 2130969167 upward, but it also holds 2130969159 and 2130969226, which CapQ lacks, so no
     * fixed offset maps one array's indexes onto the other's.
     */
    public static final int[] attrIdsCapR = {
        16842948,
        16842965,
        16842966,
        16842967,
        16842968,
        16842969,
        16842972,
        16842996,
        16842997,
        16842998,
        16842999,
        16843000,
        16843001,
        16843002,
        16843039,
        16843040,
        16843071,
        16843072,
        16843699,
        16843700,
        16843701,
        16843702,
        16843840,
        16844091,
        16844092,
        2130968665,
        2130968666,
        2130968667,
        2130968733,
        2130968771,
        2130968772,
        2130968773,
        2130968774,
        2130968775,
        2130968844,
        2130968847,
        2130968848,
        2130969025,
        2130969026,
        2130969027,
        2130969028,
        2130969029,
        2130969030,
        2130969031,
        2130969032,
        2130969033,
        2130969034,
        2130969035,
        2130969036,
        2130969037,
        2130969039,
        2130969040,
        2130969041,
        2130969042,
        2130969043,
        2130969064,
        2130969159,
        2130969167,
        2130969168,
        2130969169,
        2130969170,
        2130969171,
        2130969172,
        2130969173,
        2130969174,
        2130969175,
        2130969176,
        2130969177,
        2130969178,
        2130969179,
        2130969180,
        2130969181,
        2130969182,
        2130969183,
        2130969184,
        2130969185,
        2130969186,
        2130969187,
        2130969188,
        2130969189,
        2130969190,
        2130969191,
        2130969192,
        2130969193,
        2130969194,
        2130969195,
        2130969196,
        2130969197,
        2130969198,
        2130969199,
        2130969200,
        2130969201,
        2130969202,
        2130969203,
        2130969204,
        2130969205,
        2130969206,
        2130969207,
        2130969208,
        2130969209,
        2130969210,
        2130969211,
        2130969212,
        2130969214,
        2130969215,
        2130969216,
        2130969217,
        2130969218,
        2130969219,
        2130969220,
        2130969221,
        2130969222,
        2130969225,
        2130969226,
        2130969230
    };

    /**
     * 2130969444 to 2130969447 are consecutive, so indexes 0 to 3 follow value order with no gap.
     */
    public static final int[] attrIdsCapS = {
        2130969444,
        2130969445,
        2130969446,
        2130969447
    };

    public static final int[] attrIdsCapT = {
        2130968850,
        2130969407
    };

    /**
     * 108 entries. Compared with attrIdsCapQ, it lacks 2130968848 and several ids between
     * 2130969170 and 2130969204, and it adds 2130969348. So an attribute read at some index of one
     * array may be a different attribute at that index of the other.
     */
    public static final int[] attrIdsCapU = {
        16842948,
        16842960,
        16842972,
        16842996,
        16842997,
        16842999,
        16843000,
        16843001,
        16843002,
        16843039,
        16843040,
        16843071,
        16843072,
        16843551,
        16843552,
        16843553,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843701,
        16843702,
        16843770,
        16843840,
        2130968630,
        2130968631,
        2130968665,
        2130968666,
        2130968667,
        2130968733,
        2130968847,
        2130968933,
        2130969025,
        2130969026,
        2130969027,
        2130969028,
        2130969029,
        2130969030,
        2130969031,
        2130969032,
        2130969033,
        2130969034,
        2130969035,
        2130969036,
        2130969037,
        2130969039,
        2130969040,
        2130969041,
        2130969042,
        2130969043,
        2130969064,
        2130969167,
        2130969168,
        2130969169,
        2130969173,
        2130969177,
        2130969178,
        2130969179,
        2130969182,
        2130969183,
        2130969184,
        2130969185,
        2130969186,
        2130969187,
        2130969188,
        2130969189,
        2130969190,
        2130969191,
        2130969192,
        2130969193,
        2130969196,
        2130969201,
        2130969202,
        2130969205,
        2130969206,
        2130969207,
        2130969208,
        2130969209,
        2130969210,
        2130969211,
        2130969212,
        2130969214,
        2130969215,
        2130969216,
        2130969217,
        2130969218,
        2130969219,
        2130969220,
        2130969221,
        2130969222,
        2130969225,
        2130969230,
        2130969346,
        2130969347,
        2130969348,
        2130969394,
        2130969402,
        2130969408,
        2130969433,
        2130969434,
        2130969435,
        2130969721,
        2130969723,
        2130969725,
        2130969745
    };

    /**
     * 122 entries. It inserts 16843189 and 16843190 at indexes 13 and 14, right after the thirteen
     * values it shares with attrIdsCapQ, so every later shared value moves at least two places:
     * 16843551 is index 13 in CapQ but 15 here.
     */
    public static final int[] attrIdsCapV = {
        16842948,
        16842960,
        16842972,
        16842996,
        16842997,
        16842999,
        16843000,
        16843001,
        16843002,
        16843039,
        16843040,
        16843071,
        16843072,
        16843189,
        16843190,
        16843551,
        16843552,
        16843553,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843701,
        16843702,
        16843770,
        16843840,
        2130968630,
        2130968631,
        2130968665,
        2130968666,
        2130968667,
        2130968733,
        2130968843,
        2130968847,
        2130968848,
        2130968911,
        2130968933,
        2130969025,
        2130969026,
        2130969027,
        2130969028,
        2130969029,
        2130969030,
        2130969031,
        2130969032,
        2130969033,
        2130969034,
        2130969035,
        2130969036,
        2130969037,
        2130969039,
        2130969040,
        2130969041,
        2130969042,
        2130969043,
        2130969064,
        2130969167,
        2130969168,
        2130969169,
        2130969170,
        2130969171,
        2130969172,
        2130969173,
        2130969174,
        2130969175,
        2130969176,
        2130969177,
        2130969178,
        2130969179,
        2130969180,
        2130969181,
        2130969182,
        2130969183,
        2130969184,
        2130969186,
        2130969187,
        2130969188,
        2130969189,
        2130969190,
        2130969191,
        2130969192,
        2130969193,
        2130969194,
        2130969195,
        2130969196,
        2130969197,
        2130969198,
        2130969199,
        2130969200,
        2130969201,
        2130969202,
        2130969203,
        2130969204,
        2130969205,
        2130969206,
        2130969207,
        2130969209,
        2130969210,
        2130969211,
        2130969212,
        2130969214,
        2130969215,
        2130969216,
        2130969217,
        2130969218,
        2130969219,
        2130969220,
        2130969221,
        2130969222,
        2130969225,
        2130969230,
        2130969346,
        2130969347,
        2130969394,
        2130969402,
        2130969408,
        2130969435,
        2130969723,
        2130969725
    };

    public static final int[] attrIdsCapW = {
        2130969150,
        2130969537
    };

    /**
     * 16842931 comes first, then six larger ids. 2130969213, 2130969223 and 2130969224 fill gaps
     * in the 2130969167 run of attrIdsCapQ, which has none of them.
     */
    public static final int[] attrIdsCapX = {
        16842931,
        2130969162,
        2130969163,
        2130969164,
        2130969213,
        2130969223,
        2130969224
    };

    /**
     * Eleven entries. 2130968895 is missing from the 2130968889 to 2130968898 run (it is index 9
     * of attrIdsA), so 2130968896 is index 7, not 8.
     */
    public static final int[] attrIdsCapY = {
        2130968638,
        2130968889,
        2130968890,
        2130968891,
        2130968892,
        2130968893,
        2130968894,
        2130968896,
        2130968897,
        2130968898,
        2130969310
    };

    public static final int[] attrIdsCapZ = {
        16843250,
        16843251,
        16843252,
        16843253,
        16843254,
        16843255,
        2130968913,
        2130968914,
        2130968915,
        2130968919,
        2130969359,
        2130969413
    };

    public static final int[] attrIdsA0 = {
        2130968636,
        2130968637,
        2130968664,
        2130968802,
        2130968938,
        2130969061,
        2130969510,
        2130969668
    };

    public static final int[] attrIdsB0 = {
        2130968956
    };

    public static final int[] attrIdsC0 = {
        2130969152
    };

    /**
     * The single value 2130969736 also ends attrIdsCapH0, at index 4.
     */
    public static final int[] attrIdsD0 = {
        2130969736
    };

    public static final int[] attrIdsE0 = {
        2130969372,
        2130969373
    };

    public static final int[] attrIdsF0 = {
        2130968793,
        2130968956,
        2130968993,
        2130969074,
        2130969492,
        2130969497
    };

    public static final int[] attrIdsG0 = {
        2130968668,
        2130968669
    };

    public static final int[] attrIdsH0 = {
        2130969112,
        2130969424,
        2130969553
    };

    /**
     * 17 entries, indexes 0 to 16. 2130969481 and 2130969484 at indexes 13 and 14 are the pair
     * that makes up attrIdsCapT0.
     */
    public static final int[] attrIdsI0 = {
        16842766,
        2130968656,
        2130968657,
        2130968682,
        2130968956,
        2130968972,
        2130969005,
        2130969006,
        2130969074,
        2130969085,
        2130969303,
        2130969429,
        2130969454,
        2130969481,
        2130969484,
        2130969492,
        2130969734
    };

    /**
     * Holds only 2130968668, the first element of attrIdsG0, as a separate one-entry array; index
     * 0 names the same id in both.
     */
    public static final int[] attrIdsJ0 = {
        2130968668
    };

    public static final int[] attrIdsK0 = {
        2130969139,
        2130969235
    };

    /**
     * Seven consecutive values, 2130969046 to 2130969052, so index equals value minus 2130969046.
     */
    public static final int[] attrIdsL0 = {
        2130969046,
        2130969047,
        2130969048,
        2130969049,
        2130969050,
        2130969051,
        2130969052
    };

    public static final int[] attrIdsM0 = {
        16844082,
        16844083,
        16844095,
        16844143,
        16844144,
        2130969044,
        2130969053,
        2130969054,
        2130969055,
        2130969730
    };

    public static final int[] attrIdsN0 = {
        16843017,
        16843264,
        2130969057
    };

    public static final int[] attrIdsO0 = {
        16842755,
        16842960,
        16842961
    };

    /**
     * This is attrIdsO0 without 16842960, so 16842961 is index 2 in O0 but index 1 here. The two
     * need separate index tables even though one is a subset of the other.
     */
    public static final int[] attrIdsP0 = {
        16842755,
        16842961
    };

    /**
     * Twelve values, all from the smaller range. 16844048 to 16844051 are consecutive and sit at
     * indexes 8 to 11.
     */
    public static final int[] attrIdsQ0 = {
        16843165,
        16843166,
        16843169,
        16843170,
        16843171,
        16843172,
        16843265,
        16843275,
        16844048,
        16844049,
        16844050,
        16844051
    };

    public static final int[] attrIdsR0 = {
        16843173,
        16844052
    };

    public static final int[] attrIdsS0 = {
        2130968628,
        2130968679,
        2130968700,
        2130968866,
        2130968886,
        2130969099,
        2130969100,
        2130969101,
        2130969102,
        2130969377,
        2130969456,
        2130969457,
        2130969458,
        2130969747
    };

    /**
     * Its first three values are consecutive, and the last four skip 2130969380, 2130969383 and
     * 2130969384, which belong to attrIdsN2 and attrIdsCapB1.
     */
    public static final int[] attrIdsT0 = {
        2130969258,
        2130969259,
        2130969260,
        2130969379,
        2130969381,
        2130969382,
        2130969385
    };

    /**
     * 19 entries: twelve from the smaller range, then seven larger. Unlike attrIdsV0 and
     * attrIdsCapA0, it keeps 16843552, 16843553 and 2130969721, so the ids it shares with them
     * after index 0 sit at least two places later here.
     */
    public static final int[] attrIdsU0 = {
        16843551,
        16843552,
        16843553,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843770,
        16843840,
        2130968888,
        2130969060,
        2130969346,
        2130969348,
        2130969721,
        2130969723,
        2130969725
    };

    /**
     * 21 entries. The first 16 match attrIdsCapA0 exactly. This array ends with 2130969749 to
     * 2130969753, while CapA0 ends with 2130969748 to 2130969752, so 2130969749 is index 16 here
     * and 17 there.
     */
    public static final int[] attrIdsV0 = {
        16843551,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843770,
        16843840,
        2130968888,
        2130969060,
        2130969346,
        2130969348,
        2130969723,
        2130969725,
        2130969749,
        2130969750,
        2130969751,
        2130969752,
        2130969753
    };

    /**
     * Zero-length, like the next two fields; each is its own object, and none can be indexed.
     */
    public static final int[] attrIdsW0 = new int[0];

    public static final int[] attrIdsX0 = new int[0];

    public static final int[] attrIdsY0 = new int[0];

    /**
     * Twelve larger-range values only. 2130969396 to 2130969399 are consecutive at indexes 6 to 9.
     */
    public static final int[] attrIdsZ0 = {
        2130968888,
        2130968933,
        2130969060,
        2130969148,
        2130969348,
        2130969394,
        2130969396,
        2130969397,
        2130969398,
        2130969399,
        2130969504,
        2130969723
    };

    public static final int[] attrIdsCapA0 = {
        16843551,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843770,
        16843840,
        2130968888,
        2130969060,
        2130969346,
        2130969348,
        2130969723,
        2130969725,
        2130969748,
        2130969749,
        2130969750,
        2130969751,
        2130969752
    };

    public static final int[] attrIdsCapB0 = {
        2130969060,
        2130969348,
        2130969349,
        2130969350,
        2130969365,
        2130969367,
        2130969368,
        2130969727,
        2130969728,
        2130969729,
        2130969742,
        2130969743,
        2130969744
    };

    /**
     * 76 entries: nine from the smaller range, then 67 larger. The run from 2130969167 to
     * 2130969200 is unbroken, but 2130969201 and 2130969213 are absent, so 2130969202 follows
     * 2130969200 directly.
     */
    public static final int[] attrIdsCapC0 = {
        16842948,
        16842996,
        16842997,
        16842999,
        16843000,
        16843001,
        16843002,
        16843701,
        16843702,
        2130968665,
        2130968666,
        2130968667,
        2130968733,
        2130968847,
        2130968848,
        2130969064,
        2130969167,
        2130969168,
        2130969169,
        2130969170,
        2130969171,
        2130969172,
        2130969173,
        2130969174,
        2130969175,
        2130969176,
        2130969177,
        2130969178,
        2130969179,
        2130969180,
        2130969181,
        2130969182,
        2130969183,
        2130969184,
        2130969185,
        2130969186,
        2130969187,
        2130969188,
        2130969189,
        2130969190,
        2130969191,
        2130969192,
        2130969193,
        2130969194,
        2130969195,
        2130969196,
        2130969197,
        2130969198,
        2130969199,
        2130969200,
        2130969202,
        2130969203,
        2130969204,
        2130969205,
        2130969206,
        2130969207,
        2130969208,
        2130969209,
        2130969210,
        2130969211,
        2130969212,
        2130969214,
        2130969215,
        2130969216,
        2130969217,
        2130969218,
        2130969219,
        2130969220,
        2130969221,
        2130969222,
        2130969225,
        2130969230,
        2130969302,
        2130969306,
        2130969312,
        2130969316
    };

    public static final int[] attrIdsCapD0 = {
        16842927,
        16842948,
        16843046,
        16843047,
        16843048,
        2130968922,
        2130968927,
        2130969307,
        2130969491
    };

    public static final int[] attrIdsCapE0 = {
        16842931,
        16842996,
        16842997,
        16843137
    };

    public static final int[] attrIdsCapF0 = {
        2130969103,
        2130969107
    };

    public static final int[] attrIdsCapG0 = {
        16843436,
        16843437
    };

    /**
     * Holds the four values of attrIdsJ1 in the same order plus 2130969736 at the end, so indexes
     * 0 to 3 name the same ids in both arrays.
     */
    public static final int[] attrIdsCapH0 = {
        16842930,
        16843256,
        2130968973,
        2130968974,
        2130969736
    };

    public static final int[] attrIdsCapI0 = {
        2130968649,
        2130968650,
        2130968651,
        2130968652
    };

    public static final int[] attrIdsCapJ0 = {
        2130969261,
        2130969262,
        2130969263,
        2130969264,
        2130969265,
        2130969266
    };

    public static final int[] attrIdsCapK0 = {
        16843296,
        2130969498,
        2130969499
    };

    /**
     * 21 entries. Indexes 1 to 4 hold 16843191 to 16843194, the same four values that open
     * attrIdsCapO0 at indexes 0 to 3.
     */
    public static final int[] attrIdsCapL0 = {
        16842964,
        16843191,
        16843192,
        16843193,
        16843194,
        16843237,
        2130968656,
        2130968657,
        2130968874,
        2130968956,
        2130969086,
        2130969088,
        2130969089,
        2130969090,
        2130969093,
        2130969094,
        2130969454,
        2130969481,
        2130969484,
        2130969540,
        2130969541
    };

    /**
     * Its last two values, 2130969478 and 2130969503, are also the entries at indexes 4 and 6 of
     * attrIdsCapI.
     */
    public static final int[] attrIdsCapM0 = {
        2130968739,
        2130969478,
        2130969503
    };

    /**
     * Ten entries. 2130968899 to 2130968902 at indexes 1 to 4, and 2130969765 to 2130969767 at
     * indexes 7 to 9, are consecutive runs.
     */
    public static final int[] attrIdsCapN0 = {
        16843277,
        2130968899,
        2130968900,
        2130968901,
        2130968902,
        2130969362,
        2130969440,
        2130969765,
        2130969766,
        2130969767
    };

    /**
     * Ten entries: 16843191 to 16843194 at indexes 0 to 3, then six larger values. 2130969145 at
     * index 9 also appears in attrIdsL1 and attrIdsN1.
     */
    public static final int[] attrIdsCapO0 = {
        16843191,
        16843192,
        16843193,
        16843194,
        2130969120,
        2130969132,
        2130969133,
        2130969140,
        2130969141,
        2130969145
    };

    public static final int[] attrIdsCapP0 = {
        16843237,
        2130968717,
        2130968741,
        2130968743,
        2130968744,
        2130968745,
        2130968746,
        2130969454,
        2130969481,
        2130969484,
        2130969534,
        2130969540,
        2130969541
    };

    public static final int[] attrIdsCapQ0 = {
        2130968712,
        2130968732,
        2130969735
    };

    public static final int[] attrIdsCapR0 = {
        2130968923,
        2130968925,
        2130968926,
        2130968928,
        2130969157
    };

    /**
     * This is attrIdsCapQ0 without 2130968732, so 2130969735 is index 2 there and index 1 here. It
     * is also the sole value of attrIdsCapX1.
     */
    public static final int[] attrIdsCapS0 = {
        2130968712,
        2130969735
    };

    /**
     * Only the pair 2130969481 and 2130969484. The same pair appears back to back inside
     * attrIdsCapA, attrIdsCapH, attrIdsI0, attrIdsCapL0, attrIdsCapP0, attrIdsN1, attrIdsCapJ1 and
     * attrIdsF2.
     */
    public static final int[] attrIdsCapT0 = {
        2130969481,
        2130969484
    };

    public static final int[] attrIdsCapU0 = {
        16843958,
        16844159,
        2130969234
    };

    /**
     * Differs from attrIdsCapU0 only at index 0 (16842804 instead of 16843958); indexes 1 and 2
     * hold the same values in both.
     */
    public static final int[] attrIdsCapV0 = {
        16842804,
        16844159,
        2130969234
    };

    public static final int[] attrIdsCapW0 = {
        2130968781,
        2130969149
    };

    public static final int[] attrIdsCapX0 = {
        2130969253,
        2130969255,
        2130969355,
        2130969549,
        2130969687
    };

    public static final int[] attrIdsCapY0 = {
        16842766,
        16842960,
        16843156,
        16843230,
        16843231,
        16843232
    };

    /**
     * 23 entries: thirteen from the smaller range, then ten larger. 2130968591, which is absent
     * from the long run in attrIdsU, is index 13 here.
     */
    public static final int[] attrIdsCapZ0 = {
        16842754,
        16842766,
        16842960,
        16843014,
        16843156,
        16843230,
        16843231,
        16843233,
        16843234,
        16843235,
        16843236,
        16843237,
        16843375,
        2130968591,
        2130968611,
        2130968613,
        2130968627,
        2130968851,
        2130969093,
        2130969094,
        2130969364,
        2130969489,
        2130969707
    };

    /**
     * Nine entries: 16842926, then the six consecutive values 16843052 to 16843057 at indexes 1 to
     * 6, then two larger ids.
     */
    public static final int[] attrIdsA1 = {
        16842926,
        16843052,
        16843053,
        16843054,
        16843055,
        16843056,
        16843057,
        2130969428,
        2130969542
    };

    /**
     * Six consecutive values, so index equals value minus 2130969317.
     */
    public static final int[] attrIdsB1 = {
        2130969317,
        2130969318,
        2130969319,
        2130969320,
        2130969321,
        2130969322
    };

    /**
     * Ten larger-range values. 2130969433, 2130969434 and 2130969435 at indexes 6 to 8 also appear
     * side by side in attrIdsCapQ and attrIdsCapU.
     */
    public static final int[] attrIdsC1 = {
        2130968630,
        2130968631,
        2130968933,
        2130969345,
        2130969347,
        2130969394,
        2130969433,
        2130969434,
        2130969435,
        2130969723
    };

    /**
     * Eight consecutive values, so index equals value minus 2130969335.
     */
    public static final int[] attrIdsD1 = {
        2130969335,
        2130969336,
        2130969337,
        2130969338,
        2130969339,
        2130969340,
        2130969341,
        2130969342
    };

    public static final int[] attrIdsE1 = {
        2130969366,
        2130969369
    };

    /**
     * 25 entries: nine from the smaller range, then sixteen larger. It has ten ids in common with
     * attrIdsD2, at differing indexes; for example, 16843087 is index 5 here and index 3 there.
     */
    public static final int[] attrIdsF1 = {
        16842901,
        16842902,
        16842903,
        16842904,
        16842927,
        16843087,
        16843108,
        16843692,
        16844085,
        2130968680,
        2130968681,
        2130969463,
        2130969639,
        2130969640,
        2130969641,
        2130969642,
        2130969643,
        2130969657,
        2130969658,
        2130969659,
        2130969660,
        2130969662,
        2130969663,
        2130969664,
        2130969665
    };

    public static final int[] attrIdsG1 = {
        2130968634,
        2130968887,
        2130969159,
        2130969323,
        2130969346,
        2130969493
    };

    /**
     * 2130969160 at index 1 is also index 5 of attrIdsK2.
     */
    public static final int[] attrIdsH1 = {
        2130968904,
        2130969160
    };

    public static final int[] attrIdsI1 = {
        2130969598,
        2130969599,
        2130969600
    };

    public static final int[] attrIdsJ1 = {
        16842930,
        16843256,
        2130968973,
        2130968974
    };

    public static final int[] attrIdsK1 = {
        16843093,
        16843097,
        16843173,
        2130969257,
        2130969481
    };

    public static final int[] attrIdsL1 = {
        2130968656,
        2130968956,
        2130969118,
        2130969119,
        2130969124,
        2130969125,
        2130969129,
        2130969130,
        2130969131,
        2130969143,
        2130969144,
        2130969145,
        2130969155,
        2130969308
    };

    public static final int[] attrIdsM1 = {
        2130969067,
        2130969127,
        2130969309,
        2130969379,
        2130969385
    };

    /**
     * 35 entries. Four smaller-range values at indexes 0 to 3 are followed by 31 larger ones,
     * among them 2130968956 at index 8 and the 2130969481 and 2130969484 pair at indexes 28 and
     * 29.
     */
    public static final int[] attrIdsN1 = {
        16842931,
        16842964,
        16842973,
        16843039,
        2130968685,
        2130968925,
        2130968926,
        2130968944,
        2130968956,
        2130969067,
        2130969119,
        2130969121,
        2130969123,
        2130969124,
        2130969125,
        2130969126,
        2130969131,
        2130969132,
        2130969133,
        2130969134,
        2130969135,
        2130969136,
        2130969137,
        2130969138,
        2130969142,
        2130969145,
        2130969146,
        2130969308,
        2130969481,
        2130969484,
        2130969543,
        2130969544,
        2130969545,
        2130969546,
        2130969708
    };

    public static final int[] attrIdsO1 = {
        2130968778,
        2130969597
    };

    public static final int[] attrIdsP1 = {
        2130968639,
        2130968930,
        2130968931,
        2130968932,
        2130969233,
        2130969298,
        2130969305,
        2130969351,
        2130969360,
        2130969371,
        2130969455,
        2130969518,
        2130969519,
        2130969520,
        2130969521,
        2130969522,
        2130969709,
        2130969710,
        2130969711
    };

    public static final int[] attrIdsQ1 = {
        16843126,
        16843465,
        2130969376
    };

    public static final int[] attrIdsR1 = {
        2130969531
    };

    /**
     * 36 entries: sixteen from the smaller range at indexes 0 to 15, then twenty larger. 16843233
     * at index 4 is shared with attrIdsCapZ0, where it is index 7.
     */
    public static final int[] attrIdsS1 = {
        16842754,
        16842765,
        16842766,
        16842994,
        16843233,
        16843238,
        16843240,
        16843241,
        16843242,
        16843243,
        16843244,
        16843245,
        16843246,
        16843491,
        16844124,
        16844129,
        2130968622,
        2130968624,
        2130968907,
        2130968910,
        2130968961,
        2130968963,
        2130969059,
        2130969086,
        2130969091,
        2130969117,
        2130969147,
        2130969158,
        2130969374,
        2130969401,
        2130969475,
        2130969487,
        2130969502,
        2130969558,
        2130969686,
        2130969754
    };

    public static final int[] attrIdsT1 = {
        16842994,
        16843049,
        16843050,
        2130968623
    };

    /**
     * Holds the same four values in the same order as attrIdsT1, but as a separate object, so a
     * reference comparison is false and a write to one array is not seen through the other.
     */
    public static final int[] attrIdsU1 = {
        16842994,
        16843049,
        16843050,
        2130968623
    };

    public static final int[] attrIdsV1 = {
        16843239,
        2130969111,
        2130969375
    };

    /**
     * 16843039 and 16843040 lead, followed by 2130969302 and 2130969306, which also appear near
     * the end of attrIdsCapC0.
     */
    public static final int[] attrIdsW1 = {
        16843039,
        16843040,
        2130969302,
        2130969306
    };

    /**
     * 17 entries. 2130969414 to 2130969423 are ten consecutive values at indexes 4 to 13.
     */
    public static final int[] attrIdsX1 = {
        2130968734,
        2130968916,
        2130968948,
        2130968953,
        2130969414,
        2130969415,
        2130969416,
        2130969417,
        2130969418,
        2130969419,
        2130969420,
        2130969421,
        2130969422,
        2130969423,
        2130969473,
        2130969563,
        2130969564
    };

    /**
     * Five values from both ranges: 16842972 and 16843551 come first, then three larger ids, each
     * also present in attrIdsCapQ.
     */
    public static final int[] attrIdsY1 = {
        16842972,
        16843551,
        2130969201,
        2130969346,
        2130969745
    };

    public static final int[] attrIdsZ1 = {
        2130969289
    };

    public static final int[] attrIdsCapA1 = {
        2130969314,
        2130969737
    };

    public static final int[] attrIdsCapB1 = {
        2130969378,
        2130969384
    };

    public static final int[] attrIdsCapC1 = {
        16842948,
        16842987,
        16842993,
        2130969007,
        2130969008,
        2130969009,
        2130969010,
        2130969011,
        2130969161,
        2130969453,
        2130969509,
        2130969524
    };

    public static final int[] attrIdsCapD1 = {
        2130969113
    };

    public static final int[] attrIdsCapE1 = {
        2130969459,
        2130969460,
        2130969461,
        2130969462
    };

    public static final int[] attrIdsCapF1 = {
        2130968675
    };

    /**
     * 17 entries: four smaller-range values, then thirteen larger. 2130969158 at index 9 is also
     * in attrIdsS1.
     */
    public static final int[] attrIdsCapG1 = {
        16842970,
        16843039,
        16843296,
        16843364,
        2130968783,
        2130968842,
        2130968905,
        2130969063,
        2130969095,
        2130969158,
        2130969436,
        2130969437,
        2130969467,
        2130969468,
        2130969547,
        2130969557,
        2130969746
    };

    public static final int[] attrIdsCapH1 = {
        16842994,
        16843062,
        2130968617,
        2130969311,
        2130969472,
        2130969494,
        2130969733
    };

    /**
     * Ten entries from 2130968869 to 2130968879 with 2130968874 skipped (it is in attrIdsCapL0).
     * So index equals value minus 2130968869 only up to index 4, and 2130968875 is index 5.
     */
    public static final int[] attrIdsCapI1 = {
        2130968869,
        2130968870,
        2130968871,
        2130968872,
        2130968873,
        2130968875,
        2130968876,
        2130968877,
        2130968878,
        2130968879
    };

    public static final int[] attrIdsCapJ1 = {
        2130968858,
        2130968859,
        2130968860,
        2130968861,
        2130968862,
        2130968863,
        2130968864,
        2130969481,
        2130969484,
        2130969540,
        2130969541
    };

    /**
     * 22 entries: five smaller-range values, then seventeen larger. 2130969713 is index 18 here
     * and index 6 of attrIdsX.
     */
    public static final int[] attrIdsCapK1 = {
        16842766,
        16842788,
        16843078,
        16843486,
        16843487,
        2130969065,
        2130969066,
        2130969153,
        2130969154,
        2130969669,
        2130969670,
        2130969671,
        2130969672,
        2130969673,
        2130969677,
        2130969678,
        2130969679,
        2130969683,
        2130969713,
        2130969714,
        2130969715,
        2130969717
    };

    public static final int[] attrIdsCapL1 = {
        2130968903,
        2130968955,
        2130969152,
        2130969256,
        2130969731
    };

    public static final int[] attrIdsCapM1 = {
        2130969506,
        2130969507,
        2130969508
    };

    public static final int[] attrIdsCapN1 = {
        16843039,
        2130968612,
        2130968632,
        2130968653,
        2130968656,
        2130968657,
        2130968956,
        2130969299
    };

    public static final int[] attrIdsCapO1 = {
        16842930,
        16843126,
        16843131,
        16843362,
        2130969411
    };

    public static final int[] attrIdsCapP1 = {
        2130969430,
        2130969470,
        2130969471
    };

    public static final int[] attrIdsCapQ1 = {
        2130968776,
        2130969012,
        2130969013,
        2130969513,
        2130969514,
        2130969515,
        2130969516
    };

    /**
     * Its last four values, 2130969513 to 2130969516, are also the last four of attrIdsCapQ1, at
     * indexes 1 to 4 here and 3 to 6 there.
     */
    public static final int[] attrIdsCapR1 = {
        2130969403,
        2130969513,
        2130969514,
        2130969515,
        2130969516
    };

    public static final int[] attrIdsCapS1 = {
        16842960,
        2130968849
    };

    public static final int[] attrIdsCapT1 = {
        16843036,
        16843156,
        16843157,
        16843158,
        16843532,
        16843533
    };

    public static final int[] attrIdsCapU1 = {
        16843161
    };

    public static final int[] attrIdsCapV1 = {
        2130968906
    };

    /**
     * 14 entries. 2130969674 to 2130969676 are consecutive at indexes 8 to 10.
     */
    public static final int[] attrIdsCapW1 = {
        16843044,
        16843045,
        16843074,
        2130969495,
        2130969517,
        2130969561,
        2130969562,
        2130969566,
        2130969674,
        2130969675,
        2130969676,
        2130969712,
        2130969719,
        2130969720
    };

    public static final int[] attrIdsCapX1 = {
        2130969735
    };

    public static final int[] attrIdsCapY1 = {
        16843247,
        16843248,
        16843249,
        16843627,
        16843628,
        2130968920,
        2130969559,
        2130969560,
        2130969567,
        2130969568
    };

    /**
     * Identical in content to attrIdsCapY1, but a separate array object.
     */
    public static final int[] attrIdsCapZ1 = {
        16843247,
        16843248,
        16843249,
        16843627,
        16843628,
        2130968920,
        2130969559,
        2130969560,
        2130969567,
        2130969568
    };

    public static final int[] attrIdsA2 = {
        16842754,
        16842994,
        16843087
    };

    /**
     * 26 entries. 2130969569 to 2130969590 fill indexes 0 to 21 with no gap, so index equals value
     * minus 2130969569 there. 2130969591 and 2130969593 are missing, so 2130969592 is index 22 and
     * 2130969594 is index 23.
     */
    public static final int[] attrIdsB2 = {
        2130969569,
        2130969570,
        2130969571,
        2130969572,
        2130969573,
        2130969574,
        2130969575,
        2130969576,
        2130969577,
        2130969578,
        2130969579,
        2130969580,
        2130969581,
        2130969582,
        2130969583,
        2130969584,
        2130969585,
        2130969586,
        2130969587,
        2130969588,
        2130969589,
        2130969590,
        2130969592,
        2130969594,
        2130969595,
        2130969596
    };

    public static final int[] attrIdsC2 = {
        16842901,
        16842902,
        16842903,
        16842904,
        16842906,
        16842907,
        16843105,
        16843106,
        16843107,
        16843108,
        16843692,
        16844165,
        2130969045,
        2130969054,
        2130969601,
        2130969656
    };

    public static final int[] attrIdsD2 = {
        16842901,
        16842902,
        16842903,
        16843087,
        16843105,
        16843106,
        16843107,
        16843108,
        16843692,
        2130968680,
        2130968681,
        2130969647,
        2130969657,
        2130969658
    };

    public static final int[] attrIdsE2 = {
        2130969651
    };

    /**
     * 67 entries, indexes 0 to 66: seven smaller-range values, then sixty larger ones in runs such
     * as 2130968689 to 2130968699 at indexes 7 to 17.
     */
    public static final int[] attrIdsF2 = {
        16842766,
        16842906,
        16843039,
        16843071,
        16843088,
        16843095,
        16843098,
        2130968689,
        2130968690,
        2130968691,
        2130968692,
        2130968693,
        2130968694,
        2130968695,
        2130968696,
        2130968697,
        2130968698,
        2130968699,
        2130968880,
        2130968881,
        2130968882,
        2130968883,
        2130968884,
        2130968885,
        2130968964,
        2130968965,
        2130968966,
        2130968967,
        2130968968,
        2130968969,
        2130968975,
        2130968976,
        2130968977,
        2130968978,
        2130968979,
        2130968980,
        2130968981,
        2130968984,
        2130969069,
        2130969070,
        2130969071,
        2130969072,
        2130969077,
        2130969078,
        2130969079,
        2130969080,
        2130969389,
        2130969390,
        2130969391,
        2130969392,
        2130969393,
        2130969404,
        2130969405,
        2130969406,
        2130969425,
        2130969426,
        2130969427,
        2130969481,
        2130969484,
        2130969526,
        2130969527,
        2130969528,
        2130969529,
        2130969530,
        2130969554,
        2130969555,
        2130969556
    };

    public static final int[] attrIdsG2 = {
        16842804,
        2130968970,
        2130968971
    };

    /**
     * 30 entries. Indexes 5 to 10 hold 2130968852 to 2130968857, the same six values found at
     * indexes 3 to 8 of attrIdsA.
     */
    public static final int[] attrIdsH2 = {
        16842927,
        16843072,
        2130968707,
        2130968791,
        2130968792,
        2130968852,
        2130968853,
        2130968854,
        2130968855,
        2130968856,
        2130968857,
        2130969252,
        2130969254,
        2130969300,
        2130969308,
        2130969353,
        2130969354,
        2130969411,
        2130969548,
        2130969550,
        2130969551,
        2130969686,
        2130969690,
        2130969691,
        2130969692,
        2130969693,
        2130969694,
        2130969695,
        2130969697,
        2130969698
    };

    /**
     * Seven smaller-range values, followed by one larger value, 2130968656, at index 7. That id
     * also appears in attrIdsY, attrIdsCapA, attrIdsI0 and attrIdsL1, among others.
     */
    public static final int[] attrIdsI2 = {
        16842804,
        16842904,
        16842965,
        16842998,
        16843071,
        16843072,
        16843087,
        2130968656
    };

    public static final int[] attrIdsJ2 = {
        16843552,
        16843553,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843770,
        16843840,
        2130969721
    };

    public static final int[] attrIdsK2 = {
        16842960,
        2130968646,
        2130968845,
        2130968846,
        2130968949,
        2130969160,
        2130969343,
        2130969394,
        2130969525,
        2130969722,
        2130969724
    };

    public static final int[] attrIdsL2 = {
        2130969058,
        2130969731
    };

    public static final int[] attrIdsM2 = {
        2130968849,
        2130969449,
        2130969450,
        2130969451,
        2130969452
    };

    public static final int[] attrIdsN2 = {
        16842752,
        16842970,
        2130969380,
        2130969383,
        2130969666
    };

    public static final int[] attrIdsO2 = {
        16842964,
        2130968656,
        2130968657
    };

    public static final int[] attrIdsP2 = {
        16842948
    };

    public static final int[] attrIdsQ2 = {
        16842960,
        16842994,
        16842995
    };

    /**
     * 15 entries. It shares 16842960 at index 0 with attrIdsK2, as well as 2130968949, 2130969343,
     * 2130969394 and 2130969722, but the entries between them differ, so the two arrays need
     * separate index tables.
     */
    public static final int[] attrIdsR2 = {
        16842960,
        2130968576,
        2130968577,
        2130968777,
        2130968949,
        2130969096,
        2130969097,
        2130969343,
        2130969348,
        2130969370,
        2130969394,
        2130969480,
        2130969722,
        2130969732,
        2130969741
    };

    /**
     * The single value 2130968844 is also index 34 of attrIdsCapR.
     */
    public static final int[] attrIdsS2 = {
        2130968844
    };

    /**
     * The arrays below are aapt's styleable arrays for the attributes of res/values/attrs.xml,
     * whose index order is the order each custom view reads them in.
     */
    public static final int[] inputRow = com.syrivel.photometrics.R.styleable.InputRow;

    /**
     * Holds the same array object as the generated R.styleable field, not a copy, so reading
     * through either name sees the same elements. The R field is read when this class is
     * initialized.
     */
    public static final int[] dualOptionSwitch = com.syrivel.photometrics.R.styleable.DualOptionSwitch;

    /**
     * The length and order of this array come from the R class generated at build time, not from
     * this file, so editing this file cannot change them.
     */
    public static final int[] styleableValueSlider = com.syrivel.photometrics.R.styleable.ValueSlider;

    /**
     * Comparing this field with R.styleable.LabeledSpinner by reference gives true, since both
     * names hold one array.
     */
    public static final int[] labeledSpinner = com.syrivel.photometrics.R.styleable.LabeledSpinner;

    /**
     * No copy is taken here, so readers of this field see any change to the R array's elements.
     */
    public static final int[] extendedTextView = com.syrivel.photometrics.R.styleable.ExtendedTextView;
}
