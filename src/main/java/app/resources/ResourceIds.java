/*
 * Holds fixed integer data and no logic: a long run of int constants whose values are zero-based
 * positions, followed by public int arrays of attribute identifiers. A caller picks an array and
 * reads one slot with a constant, so each constant is only meaningful against the array it was
 * written for. Many constants share small values such as 0x00 and 0x01, and the same identifier
 * can sit at different positions in different arrays, so a value cannot be moved from one array to
 * another. Both kinds of member are static and are ready once the class is initialized.
 */
package app.resources;

/**
 * Attribute index constants and styleable attribute arrays.
 */
public final class ResourceIds {

    /**
     * Every ID_ constant is a hex literal from 0x00 to 0x40, that is 0 to 64, read as a zero-based
     * position. Each is a static final int with a constant initializer, so Java copies the value
     * into any class that reads it at compile time. Changing a value here does not reach callers
     * that are already compiled until they are rebuilt.
     */
    public static final int ID_B1 = 0x00;
    /**
     * ID_B1 and ID_C1 are 0 and 1, and those same two values recur under dozens of later names,
     * such as ID_D and ID_D2. A bare number therefore never says which array it belongs to; only
     * the name does.
     */
    public static final int ID_C1 = 0x01;
    public static final int ID_D = 0x00;
    public static final int ID_D2 = 0x01;
    /**
     * ID_E equals ID_D2 (both 1) under a different name. Java requires distinct names, not
     * distinct values, so duplicates like this compile and behave as two separate readers of the
     * same number.
     */
    public static final int ID_E = 0x01;
    public static final int ID_E2 = 0x02;
    public static final int ID_F = 0x02;
    public static final int ID_F1 = 0x00;
    /**
     * Hex and decimal spell the same digits up to 0x09, so 0x03 is simply 3. From 0x0A onward they
     * diverge, which matters when checking a constant against an array by counting its entries by
     * hand.
     */
    public static final int ID_G = 0x03;
    public static final int ID_G2 = 0x01;
    public static final int ID_H = 0x04;
    public static final int ID_H1 = 0x00;
    public static final int ID_I = 0x05;
    public static final int ID_I1 = 0x01;
    public static final int ID_J = 0x06;
    public static final int ID_J2 = 0x04;
    /**
     * Position 6 is valid only in arrays with at least seven entries. In STYLEABLE_z, which has
     * seven, it is the last slot. In STYLEABLE_e, which has six, it is one past the end, and
     * reading it throws ArrayIndexOutOfBoundsException.
     */
    public static final int ID_K2 = 0x06;
    public static final int ID_M1 = 0x00;
    public static final int ID_N1 = 0x01;
    public static final int ID_O1 = 0x02;
    public static final int ID_P2 = 0x00;
    public static final int ID_Q2 = 0x01;
    public static final int ID_R2 = 0x02;
    public static final int ID_S2 = 0x03;
    public static final int ID_T2 = 0x04;
    /**
     * Position 0 is the first slot of any array with at least one entry. Against the empty
     * STYLEABLE_d even 0 is out of range.
     */
    public static final int ID_U3 = 0x00;
    public static final int ID_V2 = 0x06;
    public static final int ID_X3 = 0x00;
    public static final int ID_Y0 = 0x00;
    public static final int ID_Y3 = 0x01;
    public static final int ID_Z0 = 0x01;
    public static final int ID_Z3 = 0x02;
    /**
     * ID_a1 (2) is the third slot. It is the last valid position of every three-entry array below,
     * such as STYLEABLE_f1, STYLEABLE_j3 or STYLEABLE_Q6.
     */
    public static final int ID_a1 = 0x02;
    public static final int ID_b3 = 0x00;
    public static final int ID_b1 = 0x03;
    public static final int ID_c1 = 0x04;
    public static final int ID_c3 = 0x01;
    public static final int ID_d1 = 0x05;
    public static final int ID_d5 = 0x00;
    public static final int ID_e1 = 0x06;
    public static final int ID_e3 = 0x00;
    public static final int ID_e5 = 0x01;
    public static final int ID_f3 = 0x01;
    public static final int ID_f5 = 0x02;
    public static final int ID_g2 = 0x00;
    public static final int ID_h1 = 0x00;
    public static final int ID_h3 = 0x00;
    public static final int ID_i2 = 0x00;
    public static final int ID_i3 = 0x01;
    public static final int ID_j2 = 0x01;
    public static final int ID_k2 = 0x02;
    public static final int ID_k3 = 0x00;
    /**
     * Constants are not declared in numeric order; ID_l (0) follows ID_k3 (0) and precedes ID_l2
     * (3). Finding every name that holds a given value means scanning the whole list rather than a
     * contiguous block.
     */
    public static final int ID_l = 0x00;
    public static final int ID_l1 = 0x01;
    public static final int ID_l2 = 0x03;
    public static final int ID_l3 = 0x01;
    public static final int ID_m = 0x01;
    public static final int ID_m1 = 0x02;
    public static final int ID_m2 = 0x04;
    public static final int ID_m3 = 0x02;
    public static final int ID_n2 = 0x05;
    public static final int ID_o = 0x03;
    public static final int ID_o2 = 0x06;
    public static final int ID_o3 = 0x00;
    public static final int ID_p = 0x04;
    public static final int ID_p3 = 0x01;
    public static final int ID_q = 0x05;
    public static final int ID_q3 = 0x02;
    public static final int ID_r = 0x06;
    /**
     * 0x09 is 9, the tenth slot. STYLEABLE_K has nine entries, so its last position is 8 and 9 is
     * out of range there. In the ten-entry STYLEABLE_K1, 9 is the last slot.
     */
    public static final int ID_r2 = 0x09;
    /**
     * 0x0A is 10, the first value whose hex spelling no longer reads as its decimal one. Counted
     * by hand it names the eleventh element, for example the last entry of the eleven-entry
     * STYLEABLE_L.
     */
    public static final int ID_s2 = 0x0A;
    public static final int ID_t3 = 0x00;
    /**
     * 0x0C is 12. In the thirteen-entry STYLEABLE_g0 and STYLEABLE_X1 it is the last valid
     * position, and in any array of twelve or fewer entries it is out of range.
     */
    public static final int ID_u2 = 0x0C;
    public static final int ID_u3 = 0x01;
    public static final int ID_v = 0x00;
    public static final int ID_v2 = 0x0D;
    public static final int ID_v3 = 0x02;
    public static final int ID_w = 0x01;
    /**
     * 0x10 is 16, not 10; reading it as decimal points at the wrong slot. STYLEABLE_U1 and
     * STYLEABLE_W1 hold the same values at positions 0 to 15. Position 16 is the first where they
     * differ: 2130969719 in U1 against 2130969718 in W1.
     */
    public static final int ID_y2 = 0x10;
    /**
     * 0x13 is 19, the same value as ID_B0 further down. It is the last position of the
     * twenty-entry STYLEABLE_n1.
     */
    public static final int ID_z2 = 0x13;
    public static final int ID_A0 = 0x12;
    /**
     * 0x14 is 20, the last valid position of the 21-entry arrays STYLEABLE_U1, STYLEABLE_W1 and
     * STYLEABLE_h2, and beyond the end of every array with fewer than 21 entries.
     */
    public static final int ID_A2 = 0x14;
    public static final int ID_A5 = 0x07;
    public static final int ID_B0 = 0x13;
    /**
     * 0x16 is 22. The 22-entry arrays STYLEABLE_A and STYLEABLE_i4 stop at 21, so this value fits
     * them nowhere. The 23-entry STYLEABLE_x3 and STYLEABLE_H3 end at exactly this slot.
     */
    public static final int ID_E0 = 0x16;
    public static final int ID_E4 = 0x02;
    public static final int ID_F0 = 0x17;
    public static final int ID_F4 = 0x03;
    public static final int ID_F5 = 0x0C;
    public static final int ID_F6 = 0x00;
    public static final int ID_G0 = 0x18;
    public static final int ID_G4 = 0x04;
    public static final int ID_G5 = 0x0D;
    public static final int ID_G6 = 0x01;
    public static final int ID_H0 = 0x19;
    public static final int ID_H4 = 0x05;
    public static final int ID_H5 = 0x0E;
    public static final int ID_H6 = 0x02;
    public static final int ID_I0 = 0x1A;
    public static final int ID_I2 = 0x03;
    public static final int ID_I5 = 0x0F;
    public static final int ID_J0 = 0x1B;
    public static final int ID_J5 = 0x10;
    public static final int ID_K0 = 0x1C;
    public static final int ID_K5 = 0x11;
    public static final int ID_L0 = 0x1D;
    public static final int ID_L5 = 0x12;
    public static final int ID_M0 = 0x1E;
    public static final int ID_M5 = 0x13;
    public static final int ID_N5 = 0x14;
    /**
     * 0x20 is 32. Only seven arrays have more than 32 entries: STYLEABLE_h0, STYLEABLE_s5,
     * STYLEABLE_Y1, STYLEABLE_B, STYLEABLE_r1, STYLEABLE_s1 and STYLEABLE_u1. Every constant from
     * here up can point only into one of them.
     */
    public static final int ID_O0 = 0x20;
    public static final int ID_O3 = 0x00;
    public static final int ID_O4 = 0x0C;
    public static final int ID_O5 = 0x15;
    public static final int ID_P0 = 0x21;
    public static final int ID_P4 = 0x0D;
    public static final int ID_Q0 = 0x22;
    public static final int ID_Q4 = 0x0E;
    public static final int ID_Q5 = 0x17;
    public static final int ID_R0 = 0x23;
    public static final int ID_R4 = 0x0F;
    public static final int ID_S0 = 0x24;
    public static final int ID_S4 = 0x10;
    public static final int ID_S5 = 0x19;
    public static final int ID_T0 = 0x25;
    public static final int ID_U0 = 0x27;
    public static final int ID_U2 = 0x05;
    public static final int ID_U4 = 0x12;
    public static final int ID_V0 = 0x28;
    public static final int ID_V4 = 0x13;
    public static final int ID_V5 = 0x1C;
    /**
     * 0x29 is 41, the last position of the 42-entry STYLEABLE_h0. The same value is held by ID_i6
     * further down.
     */
    public static final int ID_W0 = 0x29;
    public static final int ID_W4 = 0x14;
    public static final int ID_W5 = 0x1D;
    public static final int ID_X5 = 0x1E;
    public static final int ID_X4 = 0x15;
    public static final int ID_Y5 = 0x1F;
    public static final int ID_Y4 = 0x16;
    public static final int ID_Z5 = 0x20;
    public static final int ID_Z4 = 0x17;
    /**
     * ID_a0 is 0x0C (12) while its neighbours ID_a4, ID_a5 and ID_a6 are 3, 24 and 33. Names
     * sharing a letter are not grouped by value, so each must be checked on its own.
     */
    public static final int ID_a0 = 0x0C;
    public static final int ID_a4 = 0x03;
    public static final int ID_a5 = 0x18;
    public static final int ID_a6 = 0x21;
    public static final int ID_b0 = 0x0D;
    public static final int ID_b4 = 0x04;
    public static final int ID_b5 = 0x19;
    public static final int ID_b6 = 0x22;
    public static final int ID_c0 = 0x0E;
    public static final int ID_c4 = 0x05;
    public static final int ID_c6 = 0x23;
    public static final int ID_d0 = 0x0F;
    public static final int ID_d4 = 0x06;
    public static final int ID_d6 = 0x24;
    public static final int ID_e0 = 0x10;
    public static final int ID_e4 = 0x07;
    public static final int ID_e6 = 0x25;
    public static final int ID_f4 = 0x08;
    public static final int ID_f6 = 0x26;
    public static final int ID_g4 = 0x09;
    public static final int ID_g6 = 0x27;
    public static final int ID_h5 = 0x04;
    public static final int ID_h6 = 0x28;
    public static final int ID_i0 = 0x00;
    public static final int ID_i1 = 0x01;
    public static final int ID_i5 = 0x05;
    public static final int ID_i6 = 0x29;
    public static final int ID_j0 = 0x01;
    public static final int ID_j5 = 0x06;
    /**
     * 0x2A is 42, one past the end of STYLEABLE_h0. From this value on, a constant fits only
     * STYLEABLE_s5, STYLEABLE_Y1 and the three arrays of more than 100 entries plus STYLEABLE_s1.
     */
    public static final int ID_j6 = 0x2A;
    public static final int ID_k0 = 0x02;
    public static final int ID_k1 = 0x00;
    public static final int ID_k5 = 0x07;
    public static final int ID_k6 = 0x2B;
    public static final int ID_l0 = 0x03;
    public static final int ID_l4 = 0x00;
    public static final int ID_l5 = 0x08;
    public static final int ID_l6 = 0x2C;
    public static final int ID_m0 = 0x04;
    public static final int ID_m4 = 0x01;
    public static final int ID_m5 = 0x09;
    public static final int ID_m6 = 0x2D;
    public static final int ID_n0 = 0x05;
    public static final int ID_n4 = 0x02;
    public static final int ID_n5 = 0x0A;
    public static final int ID_n6 = 0x2E;
    public static final int ID_o0 = 0x06;
    public static final int ID_o4 = 0x03;
    public static final int ID_o5 = 0x0C;
    public static final int ID_o6 = 0x2F;
    public static final int ID_p0 = 0x07;
    public static final int ID_p4 = 0x04;
    public static final int ID_p5 = 0x0E;
    public static final int ID_p6 = 0x30;
    public static final int ID_q0 = 0x08;
    public static final int ID_q4 = 0x05;
    public static final int ID_q6 = 0x31;
    public static final int ID_r6 = 0x32;
    public static final int ID_s6 = 0x33;
    public static final int ID_t6 = 0x34;
    public static final int ID_u6 = 0x35;
    public static final int ID_v6 = 0x36;
    /**
     * 0x39 is 57, within STYLEABLE_s5 (positions 0 to 64) and STYLEABLE_Y1 (0 to 74) as well as
     * the four larger arrays.
     */
    public static final int ID_w6 = 0x39;
    public static final int ID_x6 = 0x3A;
    public static final int ID_y6 = 0x3B;
    public static final int ID_z6 = 0x3C;
    public static final int ID_A6 = 0x3D;
    public static final int ID_B6 = 0x3E;
    public static final int ID_C6 = 0x3F;
    /**
     * The largest constant, 0x40 or 64, is the last position of the 65-entry STYLEABLE_s5. It
     * still fits STYLEABLE_Y1 and the four arrays above 100 entries, and nothing shorter.
     */
    public static final int ID_D6 = 0x40;
    public static final int ID_B5 = 0x08;
    public static final int ID_C0 = 0x14;
    public static final int ID_C2 = 0x00;
    public static final int ID_C4 = 0x00;
    public static final int ID_C5 = 0x09;
    public static final int ID_D0 = 0x15;
    public static final int ID_D4 = 0x01;
    public static final int ID_D5 = 0x0A;
    public static final int ID_E5 = 0x0B;
    public static final int ID_H2 = 0x02;
    public static final int ID_I4 = 0x06;
    public static final int ID_J4 = 0x07;
    public static final int ID_K4 = 0x08;
    public static final int ID_L2 = 0x07;
    public static final int ID_L4 = 0x09;
    public static final int ID_M2 = 0x08;
    public static final int ID_M4 = 0x0A;
    /**
     * 0x1F is 31. In the thirty-entry STYLEABLE_I6 the last position is 29 (0x1D), so 31 lies two
     * past its end.
     */
    public static final int ID_N0 = 0x1F;
    public static final int ID_N2 = 0x09;
    public static final int ID_N4 = 0x0B;
    public static final int ID_O = 0x00;
    public static final int ID_P = 0x01;
    public static final int ID_P5 = 0x16;
    public static final int ID_Q = 0x02;
    public static final int ID_R = 0x03;
    public static final int ID_R5 = 0x18;
    public static final int ID_S = 0x04;
    public static final int ID_T = 0x05;
    public static final int ID_T4 = 0x11;
    public static final int ID_T5 = 0x1A;
    public static final int ID_U = 0x06;
    public static final int ID_U5 = 0x1B;
    public static final int ID_V = 0x07;
    public static final int ID_W = 0x08;
    public static final int ID_W2 = 0x07;
    public static final int ID_X = 0x09;
    public static final int ID_X2 = 0x08;
    public static final int ID_Y = 0x0A;
    public static final int ID_Y2 = 0x09;
    public static final int ID_Z = 0x0B;
    public static final int ID_g5 = 0x03;
    public static final int ID_n = 0x02;
    public static final int ID_p2 = 0x07;
    public static final int ID_q2 = 0x08;
    public static final int ID_r0 = 0x09;
    public static final int ID_r4 = 0x06;
    public static final int ID_r5 = 0x00;
    public static final int ID_s = 0x07;
    public static final int ID_s0 = 0x0A;
    public static final int ID_s4 = 0x07;
    public static final int ID_t0 = 0x0B;
    /**
     * ID_t2 holds the same 11 as ID_t0 two lines up. The two names can be used interchangeably
     * only because their values are equal; changing one does not change the other.
     */
    public static final int ID_t2 = 0x0B;
    public static final int ID_t5 = 0x00;
    public static final int ID_u0 = 0x0C;
    public static final int ID_u5 = 0x01;
    public static final int ID_v0 = 0x0D;
    public static final int ID_v5 = 0x02;
    public static final int ID_w0 = 0x0E;
    public static final int ID_w2 = 0x0E;
    public static final int ID_w5 = 0x03;
    public static final int ID_x0 = 0x0F;
    public static final int ID_x2 = 0x0F;
    public static final int ID_x5 = 0x04;
    public static final int ID_y0 = 0x10;
    public static final int ID_y5 = 0x05;
    public static final int ID_z0 = 0x11;
    /**
     * ID_z5 (6) closes the constants. It sits below the seven-entry minimum it needs only in the
     * arrays with six or fewer entries, such as STYLEABLE_e, STYLEABLE_h and STYLEABLE_C3, where
     * it would throw.
     */
    public static final int ID_z5 = 0x06;

    /**
     * The arrays are created when the class is initialized. STYLEABLE_a has 29 entries, so valid
     * positions run 0 to 28 (0x00 to 0x1C). Its values rise strictly, so each appears once and has
     * one position; 2130969549, for example, is at position 26.
     */
    public static final int[] STYLEABLE_a = {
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
            2130969673,
    };
    /**
     * A single-entry array accepts only position 0; any other index throws
     * ArrayIndexOutOfBoundsException. The same value, 16842931, is also the first entry of
     * STYLEABLE_w1 and STYLEABLE_a2.
     */
    public static final int[] STYLEABLE_b = {
            16842931,
    };
    /**
     * The one value here, 16843071, is also position 0 of STYLEABLE_g0, position 3 of STYLEABLE_J6
     * and STYLEABLE_s5, and position 11 of STYLEABLE_r1.
     */
    public static final int[] STYLEABLE_c = {
            16843071,
    };
    /**
     * Empty, with length 0, so every index, 0 included, is out of range. A loop over it runs zero
     * times, and any lookup through it has to test the length first.
     */
    public static final int[] STYLEABLE_d = {};
    /**
     * Shares values with STYLEABLE_a but not their positions. 2130969549 is position 4 here
     * against 26 there, and 2130969043 is position 3 here against 13 there. An index constant
     * written for one of these arrays gives the wrong value if used with the other.
     */
    public static final int[] STYLEABLE_e = {
            2130968655,
            2130968662,
            2130968798,
            2130969043,
            2130969549,
            2130969673,
    };
    /**
     * Two entries, so only positions 0 and 1 are valid. Position 1, written as 0x01, is shared by
     * many constants above.
     */
    public static final int[] STYLEABLE_f = {
            2130968962,
            2130969088,
    };
    /**
     * Eight entries, positions 0 to 7, in ascending order with the one small value first.
     */
    public static final int[] STYLEABLE_g = {
            16842994,
            2130968713,
            2130968714,
            2130969225,
            2130969226,
            2130969344,
            2130969503,
            2130969505,
    };
    /**
     * The same six values in the same order as STYLEABLE_v4. The two are separate array objects: a
     * write through one name is not seen through the other, and comparing them with == gives
     * false.
     */
    public static final int[] STYLEABLE_h = {
            16843036,
            16843156,
            16843157,
            16843158,
            16843532,
            16843533,
    };
    /**
     * Two entries. The value at position 1, 16843161, is position 0 of STYLEABLE_j and the only
     * entry of STYLEABLE_w4.
     */
    public static final int[] STYLEABLE_i = {
            16842960,
            16843161,
    };
    /**
     * Four entries, positions 0 to 3, in ascending order.
     */
    public static final int[] STYLEABLE_j = {
            16843161,
            16843849,
            16843850,
            16843851,
    };
    /**
     * Eight entries, positions 0 to 7. Its value 2130968937 also appears in STYLEABLE_a (position
     * 12) and STYLEABLE_L (position 1), at a different slot each time.
     */
    public static final int[] STYLEABLE_k = {
            16842964,
            16843919,
            16844096,
            2130968937,
            2130968963,
            2130969215,
            2130969216,
            2130969539,
    };
    /**
     * Four entries, positions 0 to 3. The values step by one except between positions 1 and 2,
     * which skip a number.
     */
    public static final int[] STYLEABLE_t = {
            2130969533,
            2130969534,
            2130969536,
            2130969537,
    };
    public static final int[] STYLEABLE_u = {
            2130969211,
            2130969212,
    };
    /**
     * Four entries, positions 0 to 3; ID_G (3) reaches its last slot.
     */
    public static final int[] STYLEABLE_x = {
            16843033,
            2130969524,
            2130969659,
            2130969660,
    };
    public static final int[] STYLEABLE_y = {
            16843074,
            2130969654,
            2130969655,
            2130969656,
    };
    /**
     * Seven entries, positions 0 to 6, so ID_K2 (6) names its last slot.
     */
    public static final int[] STYLEABLE_z = {
            16842804,
            16843117,
            16843118,
            16843119,
            16843120,
            16843666,
            16843667,
    };
    /**
     * Twenty-two entries, positions 0 to 21 (0x00 to 0x15). ID_X4 (0x15) reaches its last slot,
     * and 0x16 would be one past the end.
     */
    public static final int[] STYLEABLE_A = {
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
            2130969630,
    };
    /**
     * The largest array, with 127 entries at positions 0 to 126 (0x7E). Even the biggest constant,
     * 0x40, falls in its first half. After the first two values it runs in steps of one for a
     * while: 2130968578 at position 2 up to 2130968590 at position 14.
     */
    public static final int[] STYLEABLE_B = {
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
            2130969734,
    };
    /**
     * Seven entries, positions 0 to 6.
     */
    public static final int[] STYLEABLE_C = {
            2130968656,
            2130968666,
            2130968668,
            2130969059,
            2130969293,
            2130969355,
            2130969709,
    };
    /**
     * Nine entries, positions 0 to 8. Position 9 (0x09) would be one past the end.
     */
    public static final int[] STYLEABLE_K = {
            16843065,
            2130969049,
            2130969082,
            2130969305,
            2130969492,
            2130969494,
            2130969685,
            2130969688,
            2130969690,
    };
    /**
     * Eleven entries. Its last three values, 2130969369, 2130969371 and 2130969372 at positions 8
     * to 10, are the same three found at positions 12 to 14 of STYLEABLE_N and 0 to 2 of
     * STYLEABLE_S1.
     */
    public static final int[] STYLEABLE_L = {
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
            2130969372,
    };
    /**
     * One entry; only position 0 is valid.
     */
    public static final int[] STYLEABLE_M = {
            2130969098,
    };
    /**
     * Eighteen entries, positions 0 to 17. The pair 2130969484 and 2130969487 sits at positions 16
     * and 17 here but at 0 and 1 in STYLEABLE_g3, which shows why one array's constants cannot
     * index another.
     */
    public static final int[] STYLEABLE_N = {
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
            2130969487,
    };
    /**
     * One entry; only position 0 is valid.
     */
    public static final int[] STYLEABLE_f0 = {
            2130968625,
    };
    /**
     * Thirteen entries, positions 0 to 12 (0x0C). Its last five values overlap those of
     * STYLEABLE_h4 but sit at different positions.
     */
    public static final int[] STYLEABLE_g0 = {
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
            2130968850,
    };
    /**
     * Forty-two entries, positions 0 to 41 (0x29). The pair 2130969484 and 2130969487 appears here
     * at positions 37 and 38.
     */
    public static final int[] STYLEABLE_h0 = {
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
            2130969635,
    };
    /**
     * Seven entries, positions 0 to 6.
     */
    public static final int[] STYLEABLE_X0 = {
            2130968745,
            2130968764,
            2130968765,
            2130968766,
            2130969480,
            2130969506,
            2130969508,
    };
    /**
     * Three entries, positions 0 to 2.
     */
    public static final int[] STYLEABLE_f1 = {
            2130969083,
            2130969085,
            2130969087,
    };
    public static final int[] STYLEABLE_g1 = {
            2130968787,
            2130968790,
    };
    /**
     * Three entries. 2130969279 at position 1 is also the only entry of STYLEABLE_N3, where it is
     * position 0.
     */
    public static final int[] STYLEABLE_j1 = {
            2130968788,
            2130969279,
            2130969481,
    };
    /**
     * Twenty entries, positions 0 to 19 (0x13).
     */
    public static final int[] STYLEABLE_n1 = {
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
            2130969674,
    };
    public static final int[] STYLEABLE_o1 = {
            2130969141,
            2130969142,
    };
    /**
     * Five entries, positions 0 to 4.
     */
    public static final int[] STYLEABLE_p1 = {
            16843173,
            16843551,
            16844359,
            2130968626,
            2130969124,
    };
    /**
     * Four entries, positions 0 to 3.
     */
    public static final int[] STYLEABLE_q1 = {
            16843015,
            2130968711,
            2130968718,
            2130968719,
    };
    /**
     * 123 entries, positions 0 to 122. The first thirteen match STYLEABLE_u1, but u1 then has two
     * extra values, so from here on a value sits two slots later there. For example, 16843551 is
     * position 13 here and 15 in u1.
     */
    public static final int[] STYLEABLE_r1 = {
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
            2130968670,
            2130968671,
            2130968672,
            2130968738,
            2130968833,
            2130968834,
            2130968917,
            2130969001,
            2130969002,
            2130969003,
            2130969004,
            2130969005,
            2130969006,
            2130969007,
            2130969008,
            2130969009,
            2130969010,
            2130969011,
            2130969012,
            2130969013,
            2130969015,
            2130969016,
            2130969017,
            2130969018,
            2130969019,
            2130969143,
            2130969144,
            2130969145,
            2130969146,
            2130969147,
            2130969148,
            2130969149,
            2130969150,
            2130969151,
            2130969152,
            2130969153,
            2130969154,
            2130969155,
            2130969156,
            2130969157,
            2130969158,
            2130969159,
            2130969160,
            2130969161,
            2130969162,
            2130969163,
            2130969164,
            2130969165,
            2130969166,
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
            2130969190,
            2130969191,
            2130969195,
            2130969196,
            2130969197,
            2130969198,
            2130969199,
            2130969200,
            2130969201,
            2130969204,
            2130969214,
            2130969338,
            2130969339,
            2130969384,
            2130969392,
            2130969397,
            2130969426,
            2130969427,
            2130969428,
            2130969693,
            2130969695,
            2130969697,
            2130969715,
    };
    /**
     * 114 entries, positions 0 to 113; every constant in this class is within range here.
     */
    public static final int[] STYLEABLE_s1 = {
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
            2130968670,
            2130968671,
            2130968672,
            2130968738,
            2130968776,
            2130968777,
            2130968778,
            2130968779,
            2130968780,
            2130968830,
            2130968833,
            2130968834,
            2130969001,
            2130969002,
            2130969003,
            2130969004,
            2130969005,
            2130969006,
            2130969007,
            2130969008,
            2130969009,
            2130969010,
            2130969011,
            2130969012,
            2130969013,
            2130969015,
            2130969016,
            2130969017,
            2130969018,
            2130969019,
            2130969131,
            2130969143,
            2130969144,
            2130969145,
            2130969146,
            2130969147,
            2130969148,
            2130969149,
            2130969150,
            2130969151,
            2130969152,
            2130969153,
            2130969154,
            2130969155,
            2130969156,
            2130969157,
            2130969158,
            2130969159,
            2130969160,
            2130969161,
            2130969162,
            2130969163,
            2130969164,
            2130969165,
            2130969166,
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
            2130969190,
            2130969191,
            2130969195,
            2130969196,
            2130969197,
            2130969198,
            2130969199,
            2130969200,
            2130969201,
            2130969204,
            2130969209,
            2130969214,
    };
    /**
     * Two entries, positions 0 and 1.
     */
    public static final int[] STYLEABLE_t1 = {
            2130968836,
            2130969396,
    };
    /**
     * 121 entries, positions 0 to 120. It agrees with STYLEABLE_r1 only up to position 12; from
     * position 13 on, the two differ, so their positions cannot be shared.
     */
    public static final int[] STYLEABLE_u1 = {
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
            2130968670,
            2130968671,
            2130968672,
            2130968738,
            2130968829,
            2130968833,
            2130968834,
            2130968896,
            2130968917,
            2130969001,
            2130969002,
            2130969003,
            2130969004,
            2130969005,
            2130969006,
            2130969007,
            2130969008,
            2130969009,
            2130969010,
            2130969011,
            2130969012,
            2130969013,
            2130969015,
            2130969016,
            2130969017,
            2130969018,
            2130969019,
            2130969143,
            2130969144,
            2130969145,
            2130969146,
            2130969147,
            2130969148,
            2130969149,
            2130969150,
            2130969151,
            2130969152,
            2130969153,
            2130969154,
            2130969155,
            2130969156,
            2130969157,
            2130969158,
            2130969159,
            2130969160,
            2130969162,
            2130969163,
            2130969164,
            2130969165,
            2130969166,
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
            2130969185,
            2130969186,
            2130969187,
            2130969188,
            2130969190,
            2130969191,
            2130969195,
            2130969196,
            2130969197,
            2130969198,
            2130969199,
            2130969200,
            2130969201,
            2130969204,
            2130969214,
            2130969338,
            2130969339,
            2130969384,
            2130969392,
            2130969397,
            2130969428,
            2130969695,
            2130969697,
    };
    public static final int[] STYLEABLE_v1 = {
            2130969123,
            2130969538,
    };
    /**
     * Seven entries, positions 0 to 6, beginning with the same 16842931 that fills STYLEABLE_b.
     */
    public static final int[] STYLEABLE_w1 = {
            16842931,
            2130969138,
            2130969139,
            2130969140,
            2130969189,
            2130969202,
            2130969203,
    };
    /**
     * Eleven entries, positions 0 to 10. Positions 1 to 6 hold six values that step by one.
     */
    public static final int[] STYLEABLE_x1 = {
            2130968645,
            2130968875,
            2130968876,
            2130968877,
            2130968878,
            2130968879,
            2130968880,
            2130968882,
            2130968883,
            2130968884,
            2130969302,
    };
    /**
     * Eight entries, positions 0 to 7.
     */
    public static final int[] STYLEABLE_y1 = {
            2130968643,
            2130968644,
            2130968669,
            2130968805,
            2130968922,
            2130969036,
            2130969515,
            2130969642,
    };
    /**
     * Six entries, positions 0 to 5; position 6 would throw.
     */
    public static final int[] STYLEABLE_z1 = {
            2130968801,
            2130968937,
            2130968972,
            2130969050,
            2130969499,
            2130969504,
    };
    /**
     * Two entries. Position 0 holds the same value as the only entry of STYLEABLE_E1.
     */
    public static final int[] STYLEABLE_A1 = {
            2130968674,
            2130968675,
    };
    /**
     * Seventeen entries, positions 0 to 16 (0x10).
     */
    public static final int[] STYLEABLE_D1 = {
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
            2130969705,
    };
    /**
     * One entry; only position 0 is valid.
     */
    public static final int[] STYLEABLE_E1 = {
            2130968674,
    };
    public static final int[] STYLEABLE_G1 = {
            2130969112,
            2130969219,
    };
    /**
     * Seven values that step by one, so position i holds 2130969022 + i; position 6, for example,
     * holds 2130969028.
     */
    public static final int[] STYLEABLE_J1 = {
            2130969022,
            2130969023,
            2130969024,
            2130969025,
            2130969026,
            2130969027,
            2130969028,
    };
    /**
     * Ten entries, positions 0 to 9.
     */
    public static final int[] STYLEABLE_K1 = {
            16844082,
            16844083,
            16844095,
            16844143,
            16844144,
            2130969020,
            2130969029,
            2130969030,
            2130969031,
            2130969702,
    };
    public static final int[] STYLEABLE_L1 = {
            16843017,
            16843264,
            2130969033,
    };
    /**
     * Twelve entries, positions 0 to 11 (0x0B).
     */
    public static final int[] STYLEABLE_P1 = {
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
            16844051,
    };
    public static final int[] STYLEABLE_Q1 = {
            16843173,
            16844052,
    };
    /**
     * Fourteen entries, positions 0 to 13.
     */
    public static final int[] STYLEABLE_R1 = {
            2130968628,
            2130968685,
            2130968705,
            2130968852,
            2130968872,
            2130969076,
            2130969077,
            2130969078,
            2130969079,
            2130969367,
            2130969463,
            2130969464,
            2130969465,
            2130969717,
    };
    /**
     * Four entries, equal in order to positions 12 to 15 of STYLEABLE_N. An index into this array
     * is therefore 12 less than the index of the same value in N.
     */
    public static final int[] STYLEABLE_S1 = {
            2130969369,
            2130969371,
            2130969372,
            2130969375,
    };
    /**
     * Nineteen entries, positions 0 to 18 (0x12).
     */
    public static final int[] STYLEABLE_T1 = {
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
            2130968874,
            2130969035,
            2130969338,
            2130969340,
            2130969693,
            2130969695,
            2130969697,
    };
    /**
     * Twenty-one entries, positions 0 to 20. It shares positions 0 to 15 with STYLEABLE_W1 and
     * differs from 16 on.
     */
    public static final int[] STYLEABLE_U1 = {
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
            2130968874,
            2130969035,
            2130969338,
            2130969340,
            2130969695,
            2130969697,
            2130969719,
            2130969720,
            2130969721,
            2130969722,
            2130969723,
    };
    /**
     * Twelve entries, positions 0 to 11.
     */
    public static final int[] STYLEABLE_V1 = {
            2130968874,
            2130968917,
            2130969035,
            2130969121,
            2130969340,
            2130969384,
            2130969386,
            2130969387,
            2130969388,
            2130969389,
            2130969509,
            2130969695,
    };
    /**
     * Twenty-one entries. At positions 16 to 20 its values are each one less than STYLEABLE_U1 at
     * the same slot; at 16, for example, this array holds 2130969718 and U1 holds 2130969719.
     */
    public static final int[] STYLEABLE_W1 = {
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
            2130968874,
            2130969035,
            2130969338,
            2130969340,
            2130969695,
            2130969697,
            2130969718,
            2130969719,
            2130969720,
            2130969721,
            2130969722,
    };
    /**
     * Thirteen entries, positions 0 to 12.
     */
    public static final int[] STYLEABLE_X1 = {
            2130969035,
            2130969340,
            2130969341,
            2130969342,
            2130969357,
            2130969359,
            2130969360,
            2130969699,
            2130969700,
            2130969701,
            2130969712,
            2130969713,
            2130969714,
    };
    /**
     * Seventy-five entries, positions 0 to 74 (0x4A). This is larger than every constant in the
     * class, so any of them is in range here.
     */
    public static final int[] STYLEABLE_Y1 = {
            16842948,
            16842996,
            16842997,
            16842999,
            16843000,
            16843001,
            16843002,
            16843701,
            16843702,
            2130968670,
            2130968671,
            2130968672,
            2130968738,
            2130968833,
            2130968834,
            2130969143,
            2130969144,
            2130969145,
            2130969146,
            2130969147,
            2130969148,
            2130969149,
            2130969150,
            2130969151,
            2130969152,
            2130969153,
            2130969154,
            2130969155,
            2130969156,
            2130969157,
            2130969158,
            2130969159,
            2130969160,
            2130969161,
            2130969162,
            2130969163,
            2130969164,
            2130969165,
            2130969166,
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
            2130969190,
            2130969191,
            2130969195,
            2130969196,
            2130969197,
            2130969198,
            2130969199,
            2130969200,
            2130969201,
            2130969204,
            2130969214,
            2130969294,
            2130969298,
            2130969304,
            2130969308,
    };
    /**
     * Nine entries, positions 0 to 8.
     */
    public static final int[] STYLEABLE_Z1 = {
            16842927,
            16842948,
            16843046,
            16843047,
            16843048,
            2130968907,
            2130968912,
            2130969299,
            2130969498,
    };
    public static final int[] STYLEABLE_a2 = {
            16842931,
            16842996,
            16842997,
            16843137,
    };
    public static final int[] STYLEABLE_b2 = {
            2130969080,
            2130969084,
    };
    public static final int[] STYLEABLE_c2 = {
            16843436,
            16843437,
    };
    /**
     * Four values that step by one: position i holds 2130968657 + i.
     */
    public static final int[] STYLEABLE_d2 = {
            2130968657,
            2130968658,
            2130968659,
            2130968660,
    };
    /**
     * Five values that step by one: position i holds 2130969256 + i, so position 4 holds
     * 2130969260.
     */
    public static final int[] STYLEABLE_e2 = {
            2130969256,
            2130969257,
            2130969258,
            2130969259,
            2130969260,
    };
    /**
     * One entry. 16843296 is also position 2 of STYLEABLE_V3.
     */
    public static final int[] STYLEABLE_f2 = {
            16843296,
    };
    /**
     * Twenty-one entries, positions 0 to 20 (0x14).
     */
    public static final int[] STYLEABLE_h2 = {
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
            2130969542,
    };
    public static final int[] STYLEABLE_B2 = {
            2130968744,
            2130969480,
            2130969508,
    };
    /**
     * Ten entries, positions 0 to 9. The last value, 2130969737, is still below Integer.MAX_VALUE
     * (2147483647), so it fits an int literal without an L suffix.
     */
    public static final int[] STYLEABLE_F2 = {
            16843277,
            2130968885,
            2130968886,
            2130968887,
            2130968888,
            2130969354,
            2130969433,
            2130969735,
            2130969736,
            2130969737,
    };
    public static final int[] STYLEABLE_O2 = {
            16843191,
            16843192,
            16843193,
            16843194,
            2130969096,
            2130969105,
            2130969106,
            2130969113,
            2130969114,
            2130969118,
    };
    /**
     * Twelve entries, positions 0 to 11.
     */
    public static final int[] STYLEABLE_Z2 = {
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
            2130969542,
    };
    /**
     * The same two values as STYLEABLE_d3. Position 1, 2130969706, is also the only entry of
     * STYLEABLE_z4.
     */
    public static final int[] STYLEABLE_a3 = {
            2130968718,
            2130969706,
    };
    public static final int[] STYLEABLE_d3 = {
            2130968718,
            2130969706,
    };
    public static final int[] STYLEABLE_g3 = {
            2130969484,
            2130969487,
    };
    /**
     * Three entries. It matches STYLEABLE_n3 at positions 1 and 2 but not at position 0.
     */
    public static final int[] STYLEABLE_j3 = {
            16843958,
            16844159,
            2130969218,
    };
    public static final int[] STYLEABLE_n3 = {
            16842804,
            16844159,
            2130969218,
    };
    public static final int[] STYLEABLE_r3 = {
            2130968789,
            2130969122,
    };
    public static final int[] STYLEABLE_s3 = {
            2130969347,
            2130969546,
            2130969662,
    };
    public static final int[] STYLEABLE_w3 = {
            16842766,
            16842960,
            16843156,
            16843230,
            16843231,
            16843232,
    };
    /**
     * Twenty-three entries, positions 0 to 22 (0x16). 16842766 is position 1 here but position 0
     * in STYLEABLE_w3.
     */
    public static final int[] STYLEABLE_x3 = {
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
            2130969680,
    };
    public static final int[] STYLEABLE_y3 = {
            16842926,
            16843052,
            16843053,
            16843054,
            16843055,
            16843056,
            16843057,
            2130969415,
            2130969543,
    };
    /**
     * Six values that step by one: position i holds 2130969309 + i.
     */
    public static final int[] STYLEABLE_z3 = {
            2130969309,
            2130969310,
            2130969311,
            2130969312,
            2130969313,
            2130969314,
    };
    public static final int[] STYLEABLE_A3 = {
            2130968630,
            2130968631,
            2130968917,
            2130969337,
            2130969339,
            2130969384,
            2130969426,
            2130969427,
            2130969428,
            2130969695,
    };
    public static final int[] STYLEABLE_B3 = {
            2130969358,
            2130969361,
    };
    public static final int[] STYLEABLE_C3 = {
            2130968635,
            2130968873,
            2130969131,
            2130969315,
            2130969338,
            2130969500,
    };
    public static final int[] STYLEABLE_D3 = {
            2130968889,
            2130969132,
    };
    /**
     * Three values that step by one, positions 0 to 2.
     */
    public static final int[] STYLEABLE_E3 = {
            2130969593,
            2130969594,
            2130969595,
    };
    public static final int[] STYLEABLE_F3 = {
            2130968664,
            2130968937,
            2130969095,
            2130969100,
            2130969101,
            2130969104,
            2130969116,
            2130969117,
            2130969118,
            2130969127,
            2130969300,
    };
    public static final int[] STYLEABLE_G3 = {
            2130969042,
            2130969301,
    };
    /**
     * Twenty-three entries, positions 0 to 22.
     */
    public static final int[] STYLEABLE_H3 = {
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
            2130969487,
    };
    public static final int[] STYLEABLE_I3 = {
            2130968786,
            2130969592,
    };
    /**
     * Nineteen entries, positions 0 to 18.
     */
    public static final int[] STYLEABLE_J3 = {
            2130968646,
            2130968914,
            2130968915,
            2130968916,
            2130969217,
            2130969290,
            2130969297,
            2130969343,
            2130969352,
            2130969363,
            2130969462,
            2130969519,
            2130969520,
            2130969521,
            2130969522,
            2130969523,
            2130969681,
            2130969682,
            2130969683,
    };
    public static final int[] STYLEABLE_K3 = {
            16843126,
            16843465,
            2130969366,
    };
    public static final int[] STYLEABLE_L3 = {
            2130969532,
    };
    public static final int[] STYLEABLE_M3 = {
            16842972,
            16843551,
            2130969177,
            2130969338,
            2130969715,
    };
    public static final int[] STYLEABLE_N3 = {
            2130969279,
    };
    public static final int[] STYLEABLE_P3 = {
            2130969306,
            2130969708,
    };
    public static final int[] STYLEABLE_Q3 = {
            2130969368,
            2130969374,
    };
    public static final int[] STYLEABLE_R3 = {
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
            2130969525,
    };
    public static final int[] STYLEABLE_S3 = {
            2130969090,
    };
    public static final int[] STYLEABLE_T3 = {
            2130968681,
    };
    /**
     * Seventeen entries, positions 0 to 16 (0x10).
     */
    public static final int[] STYLEABLE_V3 = {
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
            2130969716,
    };
    /**
     * Ten entries. Values step by one except between positions 4 and 5, which skip one: position 4
     * holds 2130968859 and position 5 holds 2130968861.
     */
    public static final int[] STYLEABLE_W3 = {
            2130968855,
            2130968856,
            2130968857,
            2130968858,
            2130968859,
            2130968861,
            2130968862,
            2130968863,
            2130968864,
            2130968865,
    };
    public static final int[] STYLEABLE_h4 = {
            2130968844,
            2130968845,
            2130968846,
            2130968847,
            2130968848,
            2130968849,
            2130968850,
            2130969484,
            2130969487,
            2130969541,
            2130969542,
    };
    /**
     * Twenty-two entries, positions 0 to 21 (0x15).
     */
    public static final int[] STYLEABLE_i4 = {
            16842766,
            16842788,
            16843078,
            16843486,
            16843487,
            2130969040,
            2130969041,
            2130969125,
            2130969126,
            2130969643,
            2130969644,
            2130969645,
            2130969646,
            2130969647,
            2130969651,
            2130969652,
            2130969653,
            2130969657,
            2130969685,
            2130969686,
            2130969687,
            2130969689,
    };
    /**
     * Three values that step by one, positions 0 to 2.
     */
    public static final int[] STYLEABLE_j4 = {
            2130969511,
            2130969512,
            2130969513,
    };
    public static final int[] STYLEABLE_k4 = {
            16843039,
            2130968612,
            2130968633,
            2130968661,
            2130968664,
            2130968665,
            2130968937,
            2130969291,
    };
    public static final int[] STYLEABLE_t4 = {
            16842930,
            16843126,
            16843131,
            16843362,
            2130969400,
    };
    /**
     * Two entries. 2130968835 at position 1 is position 0 of STYLEABLE_M6.
     */
    public static final int[] STYLEABLE_u4 = {
            16842960,
            2130968835,
    };
    /**
     * A separate copy of STYLEABLE_h's six values; positions agree between the two arrays, but
     * they are distinct objects.
     */
    public static final int[] STYLEABLE_v4 = {
            16843036,
            16843156,
            16843157,
            16843158,
            16843532,
            16843533,
    };
    public static final int[] STYLEABLE_w4 = {
            16843161,
    };
    public static final int[] STYLEABLE_x4 = {
            2130968891,
    };
    /**
     * Fourteen entries, positions 0 to 13.
     */
    public static final int[] STYLEABLE_y4 = {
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
            2130969692,
    };
    public static final int[] STYLEABLE_z4 = {
            2130969706,
    };
    public static final int[] STYLEABLE_A4 = {
            16842754,
            16842994,
            16843087,
    };
    /**
     * Twenty-six entries that step by one with a single gap. Position i holds 2130969565 + i for i
     * up to 22, and 2130969566 + i from 23 to 25; position 23, for example, holds 2130969589.
     */
    public static final int[] STYLEABLE_B4 = {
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
            2130969591,
    };
    /**
     * Sixteen entries, positions 0 to 15 (0x0F).
     */
    public static final int[] STYLEABLE_c5 = {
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
            2130969630,
    };
    public static final int[] STYLEABLE_q5 = {
            2130969628,
    };
    /**
     * Sixty-five entries, positions 0 to 64. The class's largest constant, 0x40, lands exactly on
     * the last slot, and 0x41 would throw.
     */
    public static final int[] STYLEABLE_s5 = {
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
            2130969552,
    };
    public static final int[] STYLEABLE_E6 = {
            16842804,
            2130968950,
            2130968951,
    };
    /**
     * Thirty entries, positions 0 to 29 (0x1D).
     */
    public static final int[] STYLEABLE_I6 = {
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
            2130969672,
    };
    /**
     * Seven entries, positions 0 to 6.
     */
    public static final int[] STYLEABLE_J6 = {
            16842804,
            16842965,
            16842998,
            16843071,
            16843072,
            16843087,
            2130968664,
    };
    /**
     * Twelve entries, positions 0 to 11.
     */
    public static final int[] STYLEABLE_K6 = {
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
            2130969693,
    };
    /**
     * Eleven entries, positions 0 to 10.
     */
    public static final int[] STYLEABLE_L6 = {
            16842960,
            2130968653,
            2130968831,
            2130968832,
            2130968932,
            2130969132,
            2130969335,
            2130969384,
            2130969526,
            2130969694,
            2130969696,
    };
    public static final int[] STYLEABLE_M6 = {
            2130968835,
            2130969451,
            2130969452,
            2130969453,
            2130969454,
    };
    /**
     * Five entries, positions 0 to 4.
     */
    public static final int[] STYLEABLE_N6 = {
            16842752,
            16842970,
            2130969370,
            2130969373,
            2130969640,
    };
    public static final int[] STYLEABLE_O6 = {
            16842964,
            2130968664,
            2130968665,
    };
    /**
     * One entry; only position 0 is valid.
     */
    public static final int[] STYLEABLE_P6 = {
            16842948,
    };
    /**
     * Three entries, positions 0 to 2, in ascending order.
     */
    public static final int[] STYLEABLE_Q6 = {
            16842960,
            16842994,
            16842995,
    };

}
