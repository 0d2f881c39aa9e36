/*
 * Holds 71 fixed int arrays and three plain ints, all assigned once by the static block when the
 * class is first initialized and read only through its static fields. Each array lists its values
 * in strictly ascending order. Every value falls in one of two bands, 16842752 to 16844359 or
 * 2130968578 to 2130969734, so an array that mixes them always puts the lower band first. Because
 * every field is set in the static block rather than in its declaration, none is a compile-time
 * constant: other classes read the current field at run time, and their first read runs the whole
 * block.
 */
package resources.attrs;

public final class StyleableAttributes {
    /**
     * The final modifier on this and every array field below fixes only the reference, not the
     * elements. All readers share the one instance, so a write to any element is seen by every
     * other reader.
     */
    public static final int[] attrsGroupA;
    public static final int[] attrsGroupB;
    public static final int[] attrsGroupC;
    public static final int[] attrsGroupD;
    public static final int[] attrsGroupE;
    public static final int[] attrsGroupF;
    public static final int[] attrsGroupG;
    public static final int[] attrsGroupH;
    public static final int[] attrsGroupI;
    public static final int[] attrsGroupJ;
    public static final int[] attrsGroupK;
    public static final int[] attrsGroupL;
    public static final int[] attrsGroupM;
    public static final int[] attrsGroupN;
    public static final int[] attrsGroupO;
    public static final int[] attrsGroupP;
    public static final int[] attrsGroupQ;
    public static final int[] attrsGroupR;
    public static final int[] attrsGroupS;
    public static final int[] attrsGroupT;
    public static final int[] attrsGroupU;
    public static final int[] attrsGroupY;
    public static final int[] attrsGroupZ;
    public static final int[] attrsGroupUpperA;
    public static final int[] attrsGroupUpperB;
    public static final int[] attrsGroupUpperC;
    public static final int[] attrsGroupUpperD;
    public static final int[] attrsGroupUpperE;
    public static final int[] attrsGroupUpperF;
    public static final int[] attrsGroupUpperG;
    public static final int[] attrsGroupUpperH;
    public static final int[] attrsGroupUpperI;
    public static final int[] attrsGroupUpperJ;
    public static final int[] attrsGroupUpperK;
    public static final int[] attrsGroupUpperL;
    public static final int[] attrsGroupUpperM;
    public static final int[] attrsGroupUpperN;
    public static final int[] attrsGroupUpperO;
    public static final int[] attrsGroupUpperP;
    public static final int[] attrsGroupUpperQ;
    public static final int[] attrsGroupUpperR;
    public static final int[] attrsGroupUpperS;
    public static final int[] attrsGroupUpperT;
    public static final int[] attrsGroupUpperU;
    public static final int[] attrsGroupUpperV;
    public static final int[] attrsGroupUpperW;
    public static final int[] attrsGroupUpperX;
    public static final int[] attrsGroupUpperY;
    public static final int[] attrsGroupUpperZ;
    public static final int[] attrsGroupA0;
    public static final int[] attrsGroupB0;
    public static final int[] attrsGroupC0;
    public static final int[] attrsGroupD0;
    public static final int[] attrsGroupE0;
    public static final int[] attrsGroupF0;
    public static final int[] attrsGroupG0;
    public static final int[] attrsGroupH0;
    public static final int[] attrsGroupI0;
    public static final int[] attrsGroupJ0;
    public static final int[] attrsGroupK0;
    public static final int[] attrsGroupL0;
    public static final int[] attrsGroupM0;
    public static final int[] attrsGroupN0;
    public static final int[] attrsGroupO0;
    public static final int[] attrsGroupP0;
    public static final int[] attrsGroupQ0;
    public static final int[] attrsGroupR0;
    public static final int[] attrsGroupS0;
    public static final int[] attrsGroupT0;
    public static final int[] attrsGroupU0;
    public static final int[] attrsGroupV0;
    /**
     * These three are ints, not arrays, and are set in the static block to 7, 8 and 10. Since they
     * are not constant expressions, their values are not copied into calling classes at compile
     * time.
     */
    public static final int dimensionIndexV;
    public static final int dimensionIndexW;
    public static final int dimensionIndexX;

    static {
        // Each array is created with its own new expression, so every field holds a distinct
        // instance even where contents match, as attrsGroupH and attrsGroupK0 do; comparing such
        // pairs needs Arrays.equals, because == is false for them. This first array has 29
        // entries, all from the upper band.
        attrsGroupA = new int[] {
            2130968655,
            2130968662,
            2130968663,
            2130968838,
            2130968839,
            2130968840,
            2130968841,
            2130968842,
            2130968843,
            2130968881,
            2130968906,
            2130968907,
            2130968937,
            2130969043,
            2130969051,
            2130969057,
            2130969058,
            2130969061,
            2130969081,
            2130969103,
            2130969236,
            2130969348,
            2130969400,
            2130969417,
            2130969418,
            2130969545,
            2130969549,
            2130969661,
            2130969673
        };
        // This is a one-element array; its value 16842931 also leads attrsGroupUpperH and
        // attrsGroupUpperS.
        attrsGroupB = new int[] {
            16842931
        };
        // Its single value 16843071 is also the first entry of attrsGroupZ and the fourth of
        // attrsGroupQ0.
        attrsGroupC = new int[] {
            16843071
        };
        // This array has length 0, so a loop over it runs no iterations and indexing any position
        // throws ArrayIndexOutOfBoundsException.
        attrsGroupD = new int[0];
        // All six values except 2130968798 also appear in attrsGroupA, and they appear there in
        // the same relative order.
        attrsGroupE = new int[] {
            2130968655,
            2130968662,
            2130968798,
            2130969043,
            2130969549,
            2130969673
        };
        attrsGroupF = new int[] {
            2130968962,
            2130969088
        };
        // One lower-band value comes first, followed by seven upper-band values, which keeps the
        // ascending order.
        attrsGroupG = new int[] {
            16842994,
            2130968713,
            2130968714,
            2130969225,
            2130969226,
            2130969344,
            2130969503,
            2130969505
        };
        // This array holds six lower-band values identical, element for element, to attrsGroupK0.
        attrsGroupH = new int[] {
            16843036,
            16843156,
            16843157,
            16843158,
            16843532,
            16843533
        };
        // The second value, 16843161, is also the first entry of attrsGroupJ and the only entry of
        // attrsGroupL0.
        attrsGroupI = new int[] {
            16842960,
            16843161
        };
        attrsGroupJ = new int[] {
            16843161,
            16843849,
            16843850,
            16843851
        };
        // Three lower-band values precede five upper-band ones. The first, 16842964, also leads
        // attrsGroupUpperU, attrsGroupUpperZ and attrsGroupU0.
        attrsGroupK = new int[] {
            16842964,
            16843919,
            16844096,
            2130968937,
            2130968963,
            2130969215,
            2130969216,
            2130969539
        };
        // This array has four upper-band values in a near-consecutive run; 2130969535 is absent,
        // and that value appears in attrsGroupUpperV instead.
        attrsGroupL = new int[] {
            2130969533,
            2130969534,
            2130969536,
            2130969537
        };
        attrsGroupM = new int[] {
            2130969211,
            2130969212
        };
        attrsGroupN = new int[] {
            16843033,
            2130969524,
            2130969659,
            2130969660
        };
        attrsGroupO = new int[] {
            16843074,
            2130969654,
            2130969655,
            2130969656
        };
        // All seven values are in the lower band. The array opens with 16842804, which is also the
        // first entry of attrsGroupQ and attrsGroupR0.
        attrsGroupP = new int[] {
            16842804,
            16843117,
            16843118,
            16843119,
            16843120,
            16843666,
            16843667
        };
        // This array has 22 entries. Its last four, 2130969021, 2130969030, 2130969596 and
        // 2130969630, are also the last four of attrsGroupP0.
        attrsGroupQ = new int[] {
            16842804,
            2130968648,
            2130968649,
            2130968650,
            2130968651,
            2130968652,
            2130968918,
            2130968919,
            2130968920,
            2130968921,
            2130968923,
            2130968924,
            2130968925,
            2130968926,
            2130968940,
            2130968995,
            2130969021,
            2130969030,
            2130969128,
            2130969218,
            2130969596,
            2130969630
        };
        // At 127 entries, this is the longest array here: two lower-band values followed by 125
        // upper-band ones. It holds both ends of the upper band, 2130968578 first and 2130969734
        // last.
        attrsGroupR = new int[] {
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
            2130968614,
            2130968616,
            2130968617,
            2130968618,
            2130968619,
            2130968647,
            2130968689,
            2130968706,
            2130968707,
            2130968708,
            2130968709,
            2130968710,
            2130968716,
            2130968717,
            2130968743,
            2130968752,
            2130968806,
            2130968807,
            2130968808,
            2130968809,
            2130968810,
            2130968811,
            2130968812,
            2130968819,
            2130968820,
            2130968827,
            2130968853,
            2130968897,
            2130968902,
            2130968903,
            2130968911,
            2130968913,
            2130968928,
            2130968929,
            2130968933,
            2130968934,
            2130968936,
            2130969057,
            2130969075,
            2130969221,
            2130969222,
            2130969223,
            2130969224,
            2130969227,
            2130969228,
            2130969229,
            2130969230,
            2130969231,
            2130969232,
            2130969233,
            2130969234,
            2130969235,
            2130969376,
            2130969377,
            2130969378,
            2130969399,
            2130969401,
            2130969432,
            2130969434,
            2130969435,
            2130969436,
            2130969473,
            2130969476,
            2130969478,
            2130969479,
            2130969516,
            2130969517,
            2130969561,
            2130969607,
            2130969609,
            2130969610,
            2130969611,
            2130969613,
            2130969614,
            2130969615,
            2130969616,
            2130969624,
            2130969625,
            2130969675,
            2130969676,
            2130969677,
            2130969678,
            2130969710,
            2130969725,
            2130969726,
            2130969727,
            2130969728,
            2130969729,
            2130969730,
            2130969731,
            2130969732,
            2130969733,
            2130969734
        };
        // This array has 11 upper-band entries. It ends with 2130969369, 2130969371 and
        // 2130969372, the same three that also appear, in order, inside attrsGroupU.
        attrsGroupS = new int[] {
            2130968664,
            2130968937,
            2130968975,
            2130968976,
            2130968977,
            2130968978,
            2130968979,
            2130969052,
            2130969369,
            2130969371,
            2130969372
        };
        attrsGroupT = new int[] {
            2130969098
        };
        // This array has 18 entries: two lower-band values, then 16 upper-band values. The closing
        // pair 2130969484 and 2130969487 recurs in attrsGroupUpperA, attrsGroupUpperJ,
        // attrsGroupUpperU, attrsGroupUpperV, attrsGroupUpperZ and attrsGroupQ0.
        attrsGroupU = new int[] {
            16843039,
            16843840,
            2130968664,
            2130968676,
            2130968677,
            2130968678,
            2130968679,
            2130968680,
            2130968682,
            2130968683,
            2130968684,
            2130969037,
            2130969369,
            2130969371,
            2130969372,
            2130969375,
            2130969484,
            2130969487
        };
        attrsGroupY = new int[] {
            2130968625
        };
        // This array has 13 entries, two of them lower-band, starting with 16843071 and 16843072.
        attrsGroupZ = new int[] {
            16843071,
            16843072,
            2130968720,
            2130968721,
            2130968722,
            2130968724,
            2130968725,
            2130968726,
            2130968844,
            2130968845,
            2130968847,
            2130968848,
            2130968850
        };
        // This array has 42 entries: seven lower-band values followed by 35 upper-band ones.
        attrsGroupUpperA = new int[] {
            16842804,
            16842901,
            16842904,
            16842923,
            16843039,
            16843087,
            16843237,
            2130968746,
            2130968747,
            2130968750,
            2130968751,
            2130968753,
            2130968754,
            2130968755,
            2130968757,
            2130968758,
            2130968759,
            2130968760,
            2130968761,
            2130968762,
            2130968763,
            2130968768,
            2130968769,
            2130968770,
            2130968772,
            2130968791,
            2130968792,
            2130968793,
            2130968794,
            2130968795,
            2130968796,
            2130968797,
            2130968952,
            2130969050,
            2130969062,
            2130969067,
            2130969461,
            2130969484,
            2130969487,
            2130969499,
            2130969626,
            2130969635
        };
        attrsGroupUpperB = new int[] {
            2130968745,
            2130968764,
            2130968765,
            2130968766,
            2130969480,
            2130969506,
            2130969508
        };
        // All 20 entries are upper-band, including the run 2130968965 through 2130968971.
        attrsGroupUpperC = new int[] {
            2130968802,
            2130968803,
            2130968851,
            2130968965,
            2130968966,
            2130968967,
            2130968968,
            2130968969,
            2130968970,
            2130968971,
            2130968974,
            2130969032,
            2130969296,
            2130969468,
            2130969470,
            2130969540,
            2130969661,
            2130969663,
            2130969664,
            2130969674
        };
        attrsGroupUpperD = new int[] {
            2130969141,
            2130969142
        };
        // Its third value, 16844359, is the highest lower-band value in any array. The first
        // value, 16843173, is shared with attrsGroupUpperQ.
        attrsGroupUpperE = new int[] {
            16843173,
            16843551,
            16844359,
            2130968626,
            2130969124
        };
        attrsGroupUpperF = new int[] {
            16843015,
            2130968711,
            2130968718,
            2130968719
        };
        attrsGroupUpperG = new int[] {
            2130969123,
            2130969538
        };
        // This array starts with the same lower-band value as attrsGroupB, then adds six
        // upper-band values.
        attrsGroupUpperH = new int[] {
            16842931,
            2130969138,
            2130969139,
            2130969140,
            2130969189,
            2130969202,
            2130969203
        };
        attrsGroupUpperI = new int[] {
            2130968643,
            2130968644,
            2130968669,
            2130968805,
            2130968922,
            2130969036,
            2130969515,
            2130969642
        };
        // This array has 17 entries and only one lower-band value, 16842766.
        attrsGroupUpperJ = new int[] {
            16842766,
            2130968664,
            2130968665,
            2130968688,
            2130968937,
            2130968952,
            2130968980,
            2130968981,
            2130969050,
            2130969060,
            2130969295,
            2130969416,
            2130969461,
            2130969484,
            2130969487,
            2130969499,
            2130969705
        };
        attrsGroupUpperK = new int[] {
            2130968674
        };
        attrsGroupUpperL = new int[] {
            2130969112,
            2130969219
        };
        // The seven values form an unbroken run, 2130969022 through 2130969028.
        attrsGroupUpperM = new int[] {
            2130969022,
            2130969023,
            2130969024,
            2130969025,
            2130969026,
            2130969027,
            2130969028
        };
        // Five lower-band values come before five upper-band values.
        attrsGroupUpperN = new int[] {
            16844082,
            16844083,
            16844095,
            16844143,
            16844144,
            2130969020,
            2130969029,
            2130969030,
            2130969031,
            2130969702
        };
        attrsGroupUpperO = new int[] {
            16843017,
            16843264,
            2130969033
        };
        // All 12 values are lower-band, ending with the run 16844048 through 16844051.
        attrsGroupUpperP = new int[] {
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
        attrsGroupUpperQ = new int[] {
            16843173,
            16844052
        };
        // This array has nine entries: five lower-band, then four upper-band.
        attrsGroupUpperR = new int[] {
            16842927,
            16842948,
            16843046,
            16843047,
            16843048,
            2130968907,
            2130968912,
            2130969299,
            2130969498
        };
        attrsGroupUpperS = new int[] {
            16842931,
            16842996,
            16842997,
            16843137
        };
        attrsGroupUpperT = new int[] {
            16843436,
            16843437
        };
        // This array has 21 entries, six of them lower-band. It ends with 2130969541 and
        // 2130969542, the same pair that closes attrsGroupUpperV.
        attrsGroupUpperU = new int[] {
            16842964,
            16843191,
            16843192,
            16843193,
            16843194,
            16843237,
            2130968664,
            2130968665,
            2130968860,
            2130968937,
            2130969061,
            2130969063,
            2130969064,
            2130969065,
            2130969068,
            2130969069,
            2130969461,
            2130969484,
            2130969487,
            2130969541,
            2130969542
        };
        // This array has 12 entries, with only 16843237 from the lower band.
        attrsGroupUpperV = new int[] {
            16843237,
            2130968723,
            2130968746,
            2130968748,
            2130968749,
            2130968750,
            2130969461,
            2130969484,
            2130969487,
            2130969535,
            2130969541,
            2130969542
        };
        // All six values are lower-band. Four of them, 16842766, 16842960, 16843156 and 16843230,
        // also appear in attrsGroupUpperX.
        attrsGroupUpperW = new int[] {
            16842766,
            16842960,
            16843156,
            16843230,
            16843231,
            16843232
        };
        // This array has 23 entries, split into 13 lower-band values and 10 upper-band ones. Its
        // first value, 16842754, is also the first value of attrsGroupN0.
        attrsGroupUpperX = new int[] {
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
            2130968837,
            2130969068,
            2130969069,
            2130969356,
            2130969493,
            2130969680
        };
        // Seven lower-band values, including the run 16843052 through 16843057, precede two
        // upper-band values.
        attrsGroupUpperY = new int[] {
            16842926,
            16843052,
            16843053,
            16843054,
            16843055,
            16843056,
            16843057,
            2130969415,
            2130969543
        };
        // This array has 23 entries, three of them lower-band, and it ends with the shared pair
        // 2130969484 and 2130969487.
        attrsGroupUpperZ = new int[] {
            16842964,
            16842973,
            16843039,
            2130968937,
            2130969042,
            2130969095,
            2130969097,
            2130969099,
            2130969100,
            2130969101,
            2130969102,
            2130969105,
            2130969106,
            2130969107,
            2130969108,
            2130969109,
            2130969110,
            2130969111,
            2130969115,
            2130969118,
            2130969300,
            2130969484,
            2130969487
        };
        attrsGroupA0 = new int[] {
            16843126,
            16843465,
            2130969366
        };
        attrsGroupB0 = new int[] {
            2130969532
        };
        attrsGroupC0 = new int[] {
            2130969368,
            2130969374
        };
        // This array has 12 entries, three of them lower-band, with an upper-band run from
        // 2130968982 to 2130968986.
        attrsGroupD0 = new int[] {
            16842948,
            16842987,
            16842993,
            2130968982,
            2130968983,
            2130968984,
            2130968985,
            2130968986,
            2130969133,
            2130969460,
            2130969514,
            2130969525
        };
        attrsGroupE0 = new int[] {
            2130969090
        };
        attrsGroupF0 = new int[] {
            2130968681
        };
        // This array has 17 entries, four of them lower-band. The second, 16843039, also appears
        // in attrsGroupU, attrsGroupUpperA, attrsGroupUpperZ, attrsGroupI0 and attrsGroupQ0.
        attrsGroupG0 = new int[] {
            16842970,
            16843039,
            16843296,
            16843364,
            2130968791,
            2130968828,
            2130968890,
            2130969038,
            2130969070,
            2130969129,
            2130969429,
            2130969430,
            2130969471,
            2130969472,
            2130969544,
            2130969553,
            2130969716
        };
        attrsGroupH0 = new int[] {
            2130969511,
            2130969512,
            2130969513
        };
        attrsGroupI0 = new int[] {
            16843039,
            2130968612,
            2130968633,
            2130968661,
            2130968664,
            2130968665,
            2130968937,
            2130969291
        };
        attrsGroupJ0 = new int[] {
            16842930,
            16843126,
            16843131,
            16843362,
            2130969400
        };
        // Its contents repeat attrsGroupH exactly, but it is a separate instance, so a write to
        // one leaves the other unchanged.
        attrsGroupK0 = new int[] {
            16843036,
            16843156,
            16843157,
            16843158,
            16843532,
            16843533
        };
        attrsGroupL0 = new int[] {
            16843161
        };
        // This array has 14 entries: three lower-band values, then eleven upper-band ones.
        attrsGroupM0 = new int[] {
            16843044,
            16843045,
            16843074,
            2130969502,
            2130969518,
            2130969557,
            2130969558,
            2130969562,
            2130969648,
            2130969649,
            2130969650,
            2130969684,
            2130969691,
            2130969692
        };
        attrsGroupN0 = new int[] {
            16842754,
            16842994,
            16843087
        };
        // All 26 values are upper-band and nearly consecutive: they run from 2130969565 to
        // 2130969591 with only 2130969588 absent, so a position past 22 is one more than its
        // offset from the first value.
        attrsGroupO0 = new int[] {
            2130969565,
            2130969566,
            2130969567,
            2130969568,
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
            2130969589,
            2130969590,
            2130969591
        };
        // This array has 16 entries, twelve of them lower-band, and it shares its last four values
        // with attrsGroupQ.
        attrsGroupP0 = new int[] {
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
            2130969021,
            2130969030,
            2130969596,
            2130969630
        };
        // At 65 entries, this is the second-longest array. Five lower-band values come first, and
        // the upper-band part is made up of short runs such as 2130968694 through 2130968704.
        attrsGroupQ0 = new int[] {
            16842766,
            16842906,
            16843039,
            16843071,
            16843088,
            2130968694,
            2130968695,
            2130968696,
            2130968697,
            2130968698,
            2130968699,
            2130968700,
            2130968701,
            2130968702,
            2130968703,
            2130968704,
            2130968866,
            2130968867,
            2130968868,
            2130968869,
            2130968870,
            2130968871,
            2130968944,
            2130968945,
            2130968946,
            2130968947,
            2130968948,
            2130968949,
            2130968955,
            2130968956,
            2130968957,
            2130968958,
            2130968959,
            2130968960,
            2130968961,
            2130968964,
            2130969044,
            2130969045,
            2130969046,
            2130969047,
            2130969053,
            2130969054,
            2130969055,
            2130969056,
            2130969379,
            2130969380,
            2130969381,
            2130969382,
            2130969383,
            2130969393,
            2130969394,
            2130969395,
            2130969412,
            2130969413,
            2130969414,
            2130969484,
            2130969487,
            2130969527,
            2130969528,
            2130969529,
            2130969530,
            2130969531,
            2130969550,
            2130969551,
            2130969552
        };
        attrsGroupR0 = new int[] {
            16842804,
            2130968950,
            2130968951
        };
        // This array has 30 entries, two of them lower-band, and ends with the run 2130969665
        // through 2130969672.
        attrsGroupS0 = new int[] {
            16842927,
            16843072,
            2130968712,
            2130968799,
            2130968800,
            2130968838,
            2130968839,
            2130968840,
            2130968841,
            2130968842,
            2130968843,
            2130969236,
            2130969237,
            2130969292,
            2130969300,
            2130969345,
            2130969346,
            2130969400,
            2130969545,
            2130969547,
            2130969548,
            2130969661,
            2130969665,
            2130969666,
            2130969667,
            2130969668,
            2130969669,
            2130969670,
            2130969671,
            2130969672
        };
        // Its first value, 16842752, is the lowest lower-band value in any array.
        attrsGroupT0 = new int[] {
            16842752,
            16842970,
            2130969370,
            2130969373,
            2130969640
        };
        attrsGroupU0 = new int[] {
            16842964,
            2130968664,
            2130968665
        };
        attrsGroupV0 = new int[] {
            16842960,
            16842994,
            16842995
        };
        // Only the ints 7, 8 and 10 are given; nothing in this class reads them.
        dimensionIndexV = 7;
        dimensionIndexW = 8;
        dimensionIndexX = 10;
    }
}
