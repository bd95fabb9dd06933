/*
 * Holds int index constants and int arrays of attribute identifiers, all public static final, for
 * other code to read. The index constants, valued 0 to 32, are positions within the arrays, so an
 * index is only meaningful with the array it was counted in. The int constants are compile-time
 * constants, inlined into each class that reads them, so changing one means recompiling those
 * classes. The arrays are single shared objects created when the class initializes.
 */
package resources.ids;

/** Styleable attribute arrays and the indices of attributes within them. */
public final class BaseScreen {
  /**
   * Several constants share a value, such as resIdA0 and resIdA1 at 11, or resIdG0, resIdI0 and
   * resIdM0 at 0. A shared value does not tie the constants together, so each can change on its
   * own when its array changes.
   */
  public static final int resIdA0 = 0x0000000b;
  public static final int resIdA1 = 0x0000000b;
  /**
   * The unsuffixed constants from resIdB to resIdQ climb one at a time from 0 to 15. That matches
   * the 16 positions of a 16-entry array such as styleableAttrsUpperA or styleableAttrsLcO0.
   */
  public static final int resIdB = 0x00000000;
  public static final int resIdB0 = 0x0000000c;
  public static final int resIdB1 = 0x0000000c;
  public static final int resIdC = 0x00000001;
  public static final int resIdC0 = 0x0000000d;
  public static final int resIdC1 = 0x0000000d;
  public static final int resIdD = 0x00000002;
  public static final int resIdD0 = 0x0000000e;
  public static final int resIdD1 = 0x0000000e;
  public static final int resIdE = 0x00000003;
  public static final int resIdE0 = 0x0000000f;
  public static final int resIdE1 = 0x0000000f;
  public static final int resIdF = 0x00000004;
  public static final int resIdF1 = 0x00000010;
  public static final int resIdG = 0x00000005;
  public static final int resIdG0 = 0x00000000;
  public static final int resIdG1 = 0x00000011;
  public static final int resIdH = 0x00000006;
  public static final int resIdH1 = 0x00000012;
  public static final int resIdI = 0x00000007;
  public static final int resIdI0 = 0x00000000;
  public static final int resIdI1 = 0x00000013;
  public static final int resIdJ = 0x00000008;
  public static final int resIdJ0 = 0x00000001;
  public static final int resIdJ1 = 0x00000014;
  public static final int resIdK = 0x00000009;
  public static final int resIdK0 = 0x00000002;
  public static final int resIdK1 = 0x00000015;
  public static final int resIdL = 0x0000000a;
  public static final int resIdL1 = 0x00000016;
  public static final int resIdM = 0x0000000b;
  public static final int resIdM0 = 0x00000000;
  public static final int resIdM1 = 0x00000017;
  public static final int resIdN = 0x0000000c;
  public static final int resIdN0 = 0x00000001;
  public static final int resIdN1 = 0x00000018;
  public static final int resIdO = 0x0000000d;
  public static final int resIdO0 = 0x00000002;
  public static final int resIdO1 = 0x00000019;
  public static final int resIdP = 0x0000000e;
  public static final int resIdP1 = 0x0000001a;
  public static final int resIdQ = 0x0000000f;
  public static final int resIdQ0 = 0x00000000;
  /**
   * From resIdA1 up to resIdQ1 the values climb from 11 to 27. Position 27 exists only in
   * styleableAttrsLcP1, which has 28 entries, and styleableAttrsU, which has 33.
   */
  public static final int resIdQ1 = 0x0000001b;
  public static final int resIdR0 = 0x00000001;
  /**
   * The runs start again from 0 here: resIdS and resIdT are 0 and 1, and resIdV to resIdZ are 0 to
   * 4.
   */
  public static final int resIdS = 0x00000000;
  public static final int resIdS0 = 0x00000002;
  public static final int resIdS1 = 0x00000000;
  public static final int resIdT = 0x00000001;
  public static final int resIdT0 = 0x00000003;
  public static final int resIdT1 = 0x00000001;
  public static final int resIdU0 = 0x00000004;
  public static final int resIdU1 = 0x00000002;
  public static final int resIdV = 0x00000000;
  public static final int resIdV0 = 0x00000005;
  public static final int resIdW = 0x00000001;
  public static final int resIdW0 = 0x00000006;
  public static final int resIdX = 0x00000002;
  public static final int resIdX0 = 0x00000007;
  public static final int resIdY = 0x00000003;
  public static final int resIdY0 = 0x00000008;
  public static final int resIdZ = 0x00000004;
  public static final int resIdZ0 = 0x00000009;
  public static final int resIdLcA0 = 0x00000005;
  public static final int resIdLcA1 = 0x0000000a;
  public static final int resIdLcB = 0x00000000;
  /**
   * resIdLcB0 to resIdLcH0 climb from 26 to 32, so only arrays with at least 27 entries can take
   * even the lowest of them.
   */
  public static final int resIdLcB0 = 0x0000001a;
  public static final int resIdLcB1 = 0x0000000b;
  public static final int resIdLcC = 0x00000001;
  public static final int resIdLcC0 = 0x0000001b;
  public static final int resIdLcC1 = 0x0000000c;
  public static final int resIdLcD = 0x00000002;
  public static final int resIdLcD0 = 0x0000001c;
  public static final int resIdLcD1 = 0x0000000d;
  public static final int resIdLcE = 0x00000003;
  public static final int resIdLcE0 = 0x0000001d;
  public static final int resIdLcE1 = 0x0000000e;
  public static final int resIdLcF = 0x00000004;
  public static final int resIdLcF0 = 0x0000001e;
  public static final int resIdLcF1 = 0x0000000f;
  public static final int resIdLcG = 0x00000005;
  public static final int resIdLcG0 = 0x0000001f;
  public static final int resIdLcG1 = 0x00000010;
  /**
   * At 32 this is the largest index here. Only styleableAttrsU, with 33 entries, has a position
   * 32; every other array is shorter.
   */
  public static final int resIdLcH0 = 0x00000020;
  public static final int resIdLcH1 = 0x00000011;
  public static final int resIdLcI = 0x00000000;
  public static final int resIdLcI1 = 0x00000012;
  public static final int resIdLcJ = 0x00000001;
  public static final int resIdLcJ0 = 0x00000000;
  public static final int resIdLcJ1 = 0x00000013;
  public static final int resIdLcK1 = 0x00000014;
  public static final int resIdLcL = 0x00000000;
  public static final int resIdLcL0 = 0x00000000;
  public static final int resIdLcL1 = 0x00000015;
  public static final int resIdLcM = 0x00000001;
  public static final int resIdLcM0 = 0x00000001;
  public static final int resIdLcM1 = 0x00000016;
  public static final int resIdLcN = 0x00000002;
  public static final int resIdLcN0 = 0x00000002;
  public static final int resIdLcN1 = 0x00000017;
  public static final int resIdLcO = 0x00000003;
  public static final int resIdLcO1 = 0x00000018;
  public static final int resIdLcP = 0x00000004;
  public static final int resIdLcP0 = 0x00000000;
  public static final int resIdLcQ = 0x00000005;
  public static final int resIdLcQ0 = 0x00000001;
  public static final int resIdLcQ1 = 0x00000000;
  public static final int resIdLcR = 0x00000006;
  public static final int resIdLcR0 = 0x00000002;
  public static final int resIdLcR1 = 0x00000001;
  public static final int resIdLcS = 0x00000007;
  public static final int resIdLcS0 = 0x00000003;
  public static final int resIdLcS1 = 0x00000002;
  public static final int resIdLcT = 0x00000008;
  public static final int resIdLcT0 = 0x00000004;
  public static final int resIdLcT1 = 0x00000003;
  public static final int resIdLcU = 0x00000009;
  public static final int resIdLcU0 = 0x00000005;
  public static final int resIdLcU1 = 0x00000004;
  public static final int resIdLcV0 = 0x00000006;
  public static final int resIdLcV1 = 0x00000005;
  public static final int resIdLcW = 0x00000000;
  public static final int resIdLcW0 = 0x00000007;
  public static final int resIdLcW1 = 0x00000006;
  public static final int resIdLcX = 0x00000001;
  public static final int resIdLcX0 = 0x00000008;
  public static final int resIdLcX1 = 0x00000007;
  public static final int resIdLcY = 0x00000002;
  public static final int resIdLcY0 = 0x00000009;
  public static final int resIdLcY1 = 0x00000008;
  public static final int resIdLcZ = 0x00000003;
  public static final int resIdLcZ0 = 0x0000000a;
  public static final int resIdLcZ1 = 0x00000009;
  /**
   * Six entries, in ascending order like every array here. Inserting an entry shifts each later
   * entry up by one position, so every index constant pointing past it must grow by one.
   */
  public static final int[] styleableAttrsA = {
    0x010100d4, 0x0101048f, 0x01010540, 0x7f0400d8, 0x7f0400df, 0x7f040197
  };
  /**
   * Two entries, so only positions 0 and 1 are valid.
   */
  public static final int[] styleableAttrsH = {
    0x7f040194, 0x7f040195
  };
  /**
   * 0x7f0400d8 sits at position 0 here but at position 3 in styleableAttrsA. This shows that an
   * index constant cannot be reused across arrays.
   */
  public static final int[] styleableAttrsK = {
    0x7f0400d8, 0x7f04013b, 0x7f04013d, 0x7f04013f, 0x7f040140, 0x7f040144, 0x7f040145, 0x7f040146,
    0x7f040149, 0x7f0401c4
  };
  /**
   * Four entries, at positions 0 to 3.
   */
  public static final int[] styleableAttrsV = {
    0x7f04003e, 0x7f04003f, 0x7f040041, 0x7f040042
  };
  /**
   * Sixteen entries, at positions 0 to 15.
   */
  public static final int[] styleableAttrsUpperA = {
    0x7f040099, 0x7f04009a, 0x7f0400bc, 0x7f0400e0, 0x7f0400e1, 0x7f0400e2, 0x7f0400e3, 0x7f0400e4,
    0x7f0400e5, 0x7f0400e6, 0x7f040216, 0x7f040218, 0x7f040239, 0x7f040289, 0x7f04028a, 0x7f040294
  };
  /**
   * Two entries, at positions 0 and 1.
   */
  public static final int[] styleableAttrsR = {
    0x7f040155, 0x7f040156
  };
  /**
   * With 33 entries at positions 0 to 32, this is the longest array. It shares 0x7f040038,
   * 0x7f040039 and 0x7f040210 with styleableAttrsLcO0, but 0x7f040210 is at position 30 here and
   * at 13 there.
   */
  public static final int[] styleableAttrsU = {
    0x7f040038, 0x7f040039, 0x7f040043, 0x7f0400d8, 0x7f0400eb, 0x7f0400ec, 0x7f0400ed, 0x7f0400ee,
    0x7f0400ef, 0x7f0400f0, 0x7f0400f1, 0x7f0400f2, 0x7f0400f3, 0x7f0400f4, 0x7f0400f5, 0x7f0400f6,
    0x7f0400f7, 0x7f0400f8, 0x7f0400f9, 0x7f0400fa, 0x7f0400fb, 0x7f0400fc, 0x7f0400fd, 0x7f0400fe,
    0x7f0400ff, 0x7f040100, 0x7f04011e, 0x7f040126, 0x7f0401ae, 0x7f040206, 0x7f040210, 0x7f040224,
    0x7f0402a6
  };
  /**
   * A single entry, so 0 is the only valid index.
   */
  public static final int[] styleableAttrsLcI0 = {
    0x7f04003d
  };
  /**
   * Three entries, at positions 0 to 2.
   */
  public static final int[] styleableAttrsLcK0 = {
    0x01010109, 0x01010200, 0x7f040116
  };
  /**
   * Sixteen entries. 0x7f040038 and 0x7f040039 are at positions 4 and 5 here, against 0 and 1 in
   * styleableAttrsU.
   */
  public static final int[] styleableAttrsLcO0 = {
    0x010101b7, 0x010101b8, 0x010101b9, 0x010101ba, 0x7f040038, 0x7f040039, 0x7f0400bf, 0x7f040127,
    0x7f040129, 0x7f04012a, 0x7f04012b, 0x7f04012d, 0x7f04012e, 0x7f040210, 0x7f04023a, 0x7f04023b
  };
  /**
   * A single entry, readable only at index 0.
   */
  public static final int[] styleableAttrsF0 = {
    0x7f040040
  };
  /**
   * Three entries; 0x7f0400d8 is at position 1 here, unlike its place in styleableAttrsA,
   * styleableAttrsK and styleableAttrsU.
   */
  public static final int[] styleableAttrsH0 = {
    0x0101011f, 0x7f0400d8, 0x7f0401ab
  };
  /**
   * Three entries, at positions 0 to 2.
   */
  public static final int[] styleableAttrsL0 = {
    0x01010002, 0x010100f2, 0x0101014f
  };
  /**
   * Twenty-five entries, at positions 0 to 24.
   */
  public static final int[] styleableAttrsP0 = {
    0x7f040247, 0x7f040248, 0x7f040249, 0x7f04024a, 0x7f04024b, 0x7f04024c, 0x7f04024d, 0x7f04024e,
    0x7f04024f, 0x7f040250, 0x7f040251, 0x7f040252, 0x7f040253, 0x7f040254, 0x7f040255, 0x7f040256,
    0x7f040257, 0x7f040258, 0x7f040259, 0x7f04025a, 0x7f04025b, 0x7f04025c, 0x7f04025e, 0x7f04025f,
    0x7f040260
  };
  /**
   * Twenty-eight entries, at positions 0 to 27.
   */
  public static final int[] styleableAttrsLcP1 = {
    0x0101009a, 0x01010150, 0x7f040049, 0x7f04004a, 0x7f04004b, 0x7f04004c, 0x7f04004d, 0x7f04004e,
    0x7f04004f, 0x7f040050, 0x7f040051, 0x7f0400c0, 0x7f0400c1, 0x7f0400c2, 0x7f0400c3, 0x7f0400dc,
    0x7f0400dd, 0x7f04011b, 0x7f04011c, 0x7f04011d, 0x7f040121, 0x7f040122, 0x7f040123, 0x7f0401fd,
    0x7f0401fe, 0x7f0401ff, 0x7f040200, 0x7f040201
  };
  /**
   * Three entries, at positions 0 to 2.
   */
  public static final int[] styleableAttrsR1 = {
    0x01010034, 0x7f0400da, 0x7f0400db
  };
}
