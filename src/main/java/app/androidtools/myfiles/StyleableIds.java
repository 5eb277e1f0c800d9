/*
 * Defines constant lookup data only: integer arrays whose entries are fixed numeric identifiers,
 * and a long list of int constants whose values run from 0 to 64. There are no methods; callers
 * reach every member through the class name, and the arrays are the only shared state, one object
 * per field, seen by every reader. Each non-empty array stores its values in strictly ascending
 * order without repeats. The same value often appears in several arrays at different positions, so
 * a position only has meaning together with the array it was taken from.
 */
package app.androidtools.myfiles;

/**
 * Declared abstract and holding only static members, so it cannot be created with new but can
 * still be subclassed. The arrays are built once, when the JVM initializes the class on first use
 * of a non-constant member. Reading one of the int constants alone does not trigger that
 * initialization, because their values are copied into the reading code at compile time.
 */
public abstract class StyleableIds
{
  
	/**
	 * Has 29 entries, so its valid positions are 0 through 28, and reading position 29 or beyond
	 * throws ArrayIndexOutOfBoundsException. The final modifier fixes only the reference: a write
	 * such as attrIdsA[0] = x changes the entry for every reader in the process, since all of them
	 * share this one array object. Inserting a value in sorted place shifts every later entry up
	 * by one, so any position number held elsewhere for those later entries would then point at a
	 * neighbour.
	 */
	public static final int[] attrIdsA = {
    2130903112,
    2130903119,
    2130903120,
    2130903290,
    2130903291,
    2130903292,
    2130903293,
    2130903294,
    2130903295,
    2130903333,
    2130903354,
    2130903355,
    2130903380,
    2130903485,
    2130903492,
    2130903498,
    2130903499,
    2130903502,
    2130903521,
    2130903539,
    2130903657,
    2130903746,
    2130903801,
    2130903809,
    2130903810,
    2130903915,
    2130903919,
    2130904024,
    2130904036,
  };
  /**
   * These int constants are compile-time constants, so javac copies each value into every class
   * that reads it. Changing a value here therefore has no effect on already compiled callers until
   * they are recompiled. The values range from 0 up to 64, and using one as an index needs an
   * array longer than that value. For example, attrIdsA has 29 entries, so indexB0 = 27 fits it
   * but indexD0 = 29 would throw.
   */
  public static final int indexA0 = 26;
  /**
   * The same value, 1, is held by indexA4, indexB3 and several others. Each of these is a separate
   * constant, so changing one leaves the rest untouched. Two of them used as case labels in one
   * switch would not compile, because they give duplicate labels.
   */
  public static final int indexA1 = 1;
  public static final int indexA2 = 3;
  public static final int indexA3 = 0;
  public static final int indexA4 = 1;
  public static final int indexA5 = 19;
  public static final int indexB0 = 27;
  public static final int indexB2 = 4;
  public static final int indexB3 = 1;
  public static final int indexB4 = 2;
  public static final int indexB5 = 20;
  public static final int indexC0 = 28;
  public static final int indexC2 = 6;
  public static final int indexC3 = 2;
  public static final int indexC4 = 3;
  public static final int indexC5 = 21;
  public static final int indexD0 = 29;
  public static final int indexD2 = 7;
  public static final int indexD3 = 3;
  public static final int indexD4 = 4;
  public static final int indexD5 = 22;
  public static final int indexE0 = 30;
  public static final int indexE1 = 0;
  public static final int indexE2 = 8;
  public static final int indexE3 = 4;
  public static final int indexE4 = 5;
  public static final int indexE5 = 23;
  public static final int indexF0 = 31;
  public static final int indexF1 = 1;
  public static final int indexF2 = 9;
  public static final int indexF3 = 5;
  public static final int indexF4 = 6;
  public static final int indexF5 = 24;
  public static final int indexG0 = 32;
  public static final int indexG1 = 2;
  public static final int indexG3 = 6;
  public static final int indexG4 = 7;
  public static final int indexG5 = 25;
  /**
   * The constants without a digit suffix form consecutive runs. indexH through indexX count 0 to
   * 16 in letter order, indexl through indexs count 0 to 7, and indexv and indexw are 0 and 1.
   * Because each run goes up by one per letter, adding or removing a letter in the middle of a run
   * changes the values that come after it.
   */
  public static final int indexH = 0;
  public static final int indexH0 = 33;
  public static final int indexH2 = 0;
  public static final int indexH3 = 7;
  public static final int indexH5 = 26;
  public static final int indexI = 1;
  public static final int indexI0 = 34;
  public static final int indexI2 = 1;
  public static final int indexI3 = 8;
  public static final int indexI5 = 27;
  public static final int indexJ = 2;
  public static final int indexJ0 = 35;
  public static final int indexJ2 = 2;
  public static final int indexJ3 = 9;
  public static final int indexJ5 = 28;
  public static final int indexK = 3;
  public static final int indexK0 = 36;
  public static final int indexK2 = 3;
  public static final int indexK3 = 10;
  public static final int indexK5 = 29;
  public static final int indexL = 4;
  public static final int indexL0 = 37;
  public static final int indexL2 = 4;
  public static final int indexL3 = 11;
  public static final int indexL5 = 30;
  public static final int indexM = 5;
  public static final int indexM0 = 39;
  public static final int indexM2 = 5;
  public static final int indexM3 = 12;
  public static final int indexM5 = 31;
  public static final int indexN = 6;
  public static final int indexN0 = 40;
  public static final int indexN2 = 6;
  public static final int indexN3 = 13;
  public static final int indexN5 = 32;
  public static final int indexO = 7;
  public static final int indexO0 = 41;
  public static final int indexO2 = 7;
  public static final int indexO3 = 14;
  public static final int indexO5 = 33;
  public static final int indexP = 8;
  public static final int indexP2 = 8;
  public static final int indexP3 = 15;
  public static final int indexP5 = 34;
  public static final int indexQ = 9;
  public static final int indexQ0 = 0;
  public static final int indexQ2 = 9;
  public static final int indexQ3 = 16;
  public static final int indexQ5 = 35;
  public static final int indexR = 10;
  public static final int indexR0 = 1;
  public static final int indexR3 = 17;
  public static final int indexR4 = 0;
  public static final int indexR5 = 36;
  public static final int indexS = 11;
  public static final int indexS0 = 2;
  public static final int indexS3 = 18;
  public static final int indexS4 = 1;
  public static final int indexS5 = 37;
  public static final int indexT = 12;
  public static final int indexT0 = 3;
  public static final int indexT2 = 0;
  public static final int indexT3 = 19;
  public static final int indexT4 = 2;
  public static final int indexT5 = 38;
  public static final int indexU = 13;
  public static final int indexU0 = 4;
  public static final int indexU2 = 1;
  public static final int indexU3 = 20;
  public static final int indexU4 = 3;
  public static final int indexU5 = 39;
  public static final int indexV = 14;
  public static final int indexV0 = 5;
  public static final int indexV4 = 4;
  public static final int indexV5 = 40;
  public static final int indexW = 15;
  public static final int indexW0 = 6;
  public static final int indexW2 = 0;
  public static final int indexW4 = 5;
  public static final int indexW5 = 41;
  public static final int indexX = 16;
  public static final int indexX2 = 1;
  public static final int indexX4 = 6;
  public static final int indexX5 = 42;
  public static final int indexY1 = 0;
  public static final int indexY4 = 7;
  public static final int indexY5 = 43;
  public static final int indexZ0 = 0;
  public static final int indexZ2 = 0;
  public static final int indexZ4 = 8;
  public static final int indexZ5 = 44;
  public static final int indexa1 = 1;
  public static final int indexa2 = 0;
  public static final int indexa3 = 1;
  public static final int indexa5 = 9;
  public static final int indexa6 = 45;
  public static final int indexb0 = 0;
  public static final int indexb2 = 1;
  public static final int indexb4 = 0;
  public static final int indexb5 = 10;
  public static final int indexb6 = 46;
  public static final int indexc0 = 1;
  public static final int indexc1 = 0;
  public static final int indexc2 = 2;
  public static final int indexc3 = 0;
  public static final int indexc5 = 12;
  public static final int indexc6 = 47;
  public static final int indexd0 = 3;
  public static final int indexd1 = 1;
  public static final int indexd2 = 3;
  public static final int indexd3 = 1;
  public static final int indexd5 = 14;
  public static final int indexd6 = 48;
  public static final int indexe0 = 4;
  public static final int indexe1 = 2;
  public static final int indexe2 = 4;
  public static final int indexe3 = 2;
  public static final int indexe6 = 49;
  public static final int indexf0 = 5;
  public static final int indexf2 = 5;
  public static final int indexf5 = 0;
  public static final int indexf6 = 50;
  public static final int indexg0 = 6;
  public static final int indexg2 = 6;
  public static final int indexg3 = 0;
  public static final int indexg4 = 0;
  public static final int indexg6 = 51;
  public static final int indexh0 = 7;
  public static final int indexh2 = 7;
  public static final int indexh3 = 1;
  public static final int indexh5 = 0;
  public static final int indexh6 = 52;
  public static final int indexi0 = 8;
  public static final int indexi2 = 8;
  public static final int indexi3 = 2;
  public static final int indexi4 = 0;
  public static final int indexi5 = 1;
  public static final int indexi6 = 53;
  public static final int indexj0 = 9;
  public static final int indexj2 = 9;
  public static final int indexj5 = 2;
  public static final int indexj6 = 54;
  public static final int indexk0 = 10;
  public static final int indexk2 = 10;
  public static final int indexk5 = 3;
  public static final int indexk6 = 57;
  public static final int indexl = 0;
  public static final int indexl0 = 11;
  public static final int indexl2 = 11;
  public static final int indexl3 = 0;
  public static final int indexl4 = 0;
  public static final int indexl5 = 4;
  public static final int indexl6 = 58;
  public static final int indexm = 1;
  public static final int indexm0 = 12;
  public static final int indexm2 = 12;
  public static final int indexm3 = 1;
  public static final int indexm4 = 1;
  public static final int indexm5 = 5;
  public static final int indexm6 = 59;
  public static final int indexn = 2;
  public static final int indexn0 = 13;
  public static final int indexn2 = 13;
  public static final int indexn3 = 2;
  public static final int indexn4 = 2;
  public static final int indexn5 = 6;
  public static final int indexn6 = 60;
  public static final int indexo = 3;
  public static final int indexo0 = 14;
  public static final int indexo2 = 14;
  public static final int indexo4 = 3;
  public static final int indexo5 = 7;
  public static final int indexo6 = 61;
  public static final int indexp = 4;
  public static final int indexp0 = 15;
  public static final int indexp2 = 15;
  public static final int indexp4 = 4;
  public static final int indexp5 = 8;
  public static final int indexp6 = 62;
  public static final int indexq = 5;
  public static final int indexq0 = 16;
  public static final int indexq2 = 16;
  public static final int indexq4 = 5;
  public static final int indexq5 = 9;
  public static final int indexq6 = 63;
  public static final int indexr = 6;
  public static final int indexr0 = 17;
  public static final int indexr2 = 19;
  public static final int indexr4 = 6;
  public static final int indexr5 = 10;
  /**
   * At 64, this is the largest value among the index constants. Only attrIdsUpperB, attrIdsj1,
   * attrIdsk1, attrIdsm1, attrIdsQ1 and attrIdsg5 have more than 64 entries, so position 64 is out
   * of range for every other array in this class.
   */
  public static final int indexr6 = 64;
  public static final int indexs = 7;
  public static final int indexs0 = 18;
  public static final int indexs2 = 20;
  public static final int indexs4 = 7;
  public static final int indexs5 = 11;
  public static final int indext0 = 19;
  public static final int indext1 = 0;
  public static final int indext4 = 8;
  public static final int indext5 = 12;
  public static final int indext6 = 0;
  public static final int indexu0 = 20;
  public static final int indexu1 = 1;
  public static final int indexu2 = 0;
  public static final int indexu4 = 9;
  public static final int indexu5 = 13;
  public static final int indexu6 = 1;
  public static final int indexv = 0;
  public static final int indexv0 = 21;
  public static final int indexv2 = 1;
  public static final int indexv5 = 14;
  public static final int indexv6 = 2;
  public static final int indexw = 1;
  public static final int indexw0 = 22;
  public static final int indexw2 = 2;
  public static final int indexw5 = 15;
  public static final int indexx0 = 23;
  public static final int indexx1 = 0;
  public static final int indexx5 = 16;
  public static final int indexy0 = 24;
  public static final int indexy2 = 1;
  public static final int indexy5 = 17;
  public static final int indexz0 = 25;
  public static final int indexz1 = 0;
  public static final int indexz2 = 2;
  public static final int indexz4 = 0;
  public static final int indexz5 = 18;
  /**
   * Has a single entry, so 0 is its only valid position. The same value also opens attrIdsS1 and
   * attrIdso1. Those are separate array objects, so an equal value at position 0 does not make any
   * two of them the same array, and == between them is false.
   */
  public static final int[] attrIdsB = {
    16842931,
  };
  /**
   * Has one entry. The same value is position 0 of attrIdsUpperZ, and it also appears at other
   * positions in attrIdsj1, attrIdsk1, attrIdsm1, attrIdsg5 and attrIdsx6, for example position 3
   * of attrIdsx6.
   */
  public static final int[] attrIdsC = {
    16843071,
  };
  /**
   * Empty, with length 0. A loop over it runs zero times, and any indexed read, even at position
   * 0, throws ArrayIndexOutOfBoundsException. It is still a real array object rather than null, so
   * attrIdsD.length yields 0 instead of a NullPointerException.
   */
  public static final int[] attrIdsD = {
  };
  /**
   * Five of its six values also appear in attrIdsA, but at different positions. For example,
   * 2130903485 is position 3 here and position 13 there. The one value not found in attrIdsA,
   * 2130903250, sits at position 2, which is why the positions of the two arrays drift apart from
   * that point on.
   */
  public static final int[] attrIdsE = {
    2130903112,
    2130903119,
    2130903250,
    2130903485,
    2130903919,
    2130904036,
  };
  public static final int[] attrIdsF = {
    2130903403,
    2130903527,
  };
  /**
   * Has eight entries. The single eight-digit value comes first because of the ascending order,
   * and the ten-digit values follow it at positions 1 to 7. A new value smaller than the first
   * entry would have to go in at position 0 and would move every other entry up by one.
   */
  public static final int[] attrIdsG = {
    16842994,
    2130903169,
    2130903170,
    2130903646,
    2130903647,
    2130903741,
    2130903868,
    2130903870,
  };
  /**
   * Its contents are identical, value for value, to attrIdsJ4, but the two fields hold separate
   * array objects. attrIdsH == attrIdsJ4 is false while Arrays.equals returns true, and a write
   * into one leaves the other unchanged.
   */
  public static final int[] attrIdsH = {
    16843036,
    16843156,
    16843157,
    16843158,
    16843532,
    16843533,
  };
  /**
   * 16843161 is at position 1 here, at position 0 of attrIdsJ, and is the only entry of attrIdsK4.
   * This shows how one value gets a different position in each array that holds it.
   */
  public static final int[] attrIdsI = {
    16842960,
    16843161,
  };
  public static final int[] attrIdsJ = {
    16843161,
    16843849,
    16843850,
    16843851,
  };
  /**
   * Eight entries. 2130903380 is at position 3 here. The same value is at position 12 in attrIdsA
   * and at position 1 in attrIdsUpperE, so a position found in one of these arrays cannot be used
   * to read another.
   */
  public static final int[] attrIdsK = {
    16842964,
    16843919,
    16844096,
    2130903380,
    2130903404,
    2130903636,
    2130903637,
    2130903909,
  };
  /**
   * The values 2130903903, 904, 906 and 907 skip 905. Working out a position by subtracting the
   * first value therefore only holds before the gap. For 2130903906 the subtraction gives 3, but
   * its actual position is 2.
   */
  public static final int[] attrIdsT = {
    2130903903,
    2130903904,
    2130903906,
    2130903907,
  };
  public static final int[] attrIdsU = {
    2130903633,
    2130903634,
  };
  public static final int[] attrIdsX = {
    16843033,
    2130903892,
    2130904022,
    2130904023,
  };
  public static final int[] attrIdsY = {
    16843074,
    2130904018,
    2130904019,
    2130904020,
  };
  /**
   * Seven eight-digit entries. The first value, 16842804, also starts attrIdsUpperA, attrIdsa0,
   * attrIdsf3, attrIdss6 and attrIdsx6, where it is likewise the smallest entry and so sits at
   * position 0.
   */
  public static final int[] attrIdsZ = {
    16842804,
    16843117,
    16843118,
    16843119,
    16843120,
    16843666,
    16843667,
  };
  /**
   * Has 22 entries. Its last four values also close attrIdsQ4, but they are not adjacent here:
   * 2130903452 is position 16 here and 12 there, and 2130903994 is position 21 here and 15 there.
   */
  public static final int[] attrIdsUpperA = {
    16842804,
    2130903106,
    2130903107,
    2130903108,
    2130903109,
    2130903110,
    2130903363,
    2130903364,
    2130903365,
    2130903366,
    2130903368,
    2130903369,
    2130903370,
    2130903371,
    2130903383,
    2130903430,
    2130903452,
    2130903461,
    2130903562,
    2130903639,
    2130903960,
    2130903994,
  };
  /**
   * With 127 entries, positions 0 through 126, this is the longest array in the class. Its first
   * two entries are eight-digit values, and the rest ascend through several consecutive runs, such
   * as 2130903043 to 2130903055.
   */
  public static final int[] attrIdsUpperB = {
    16842839,
    16842926,
    2130903043,
    2130903044,
    2130903045,
    2130903046,
    2130903047,
    2130903048,
    2130903049,
    2130903050,
    2130903051,
    2130903052,
    2130903053,
    2130903054,
    2130903055,
    2130903057,
    2130903058,
    2130903059,
    2130903060,
    2130903061,
    2130903062,
    2130903063,
    2130903064,
    2130903065,
    2130903066,
    2130903067,
    2130903068,
    2130903069,
    2130903070,
    2130903071,
    2130903072,
    2130903073,
    2130903074,
    2130903075,
    2130903080,
    2130903085,
    2130903086,
    2130903087,
    2130903088,
    2130903105,
    2130903145,
    2130903162,
    2130903163,
    2130903164,
    2130903165,
    2130903166,
    2130903172,
    2130903173,
    2130903198,
    2130903207,
    2130903258,
    2130903259,
    2130903260,
    2130903261,
    2130903262,
    2130903263,
    2130903264,
    2130903271,
    2130903272,
    2130903279,
    2130903305,
    2130903351,
    2130903352,
    2130903353,
    2130903356,
    2130903358,
    2130903374,
    2130903375,
    2130903377,
    2130903378,
    2130903379,
    2130903498,
    2130903515,
    2130903642,
    2130903643,
    2130903644,
    2130903645,
    2130903648,
    2130903649,
    2130903650,
    2130903651,
    2130903652,
    2130903653,
    2130903654,
    2130903655,
    2130903656,
    2130903772,
    2130903773,
    2130903774,
    2130903800,
    2130903802,
    2130903817,
    2130903819,
    2130903820,
    2130903821,
    2130903846,
    2130903849,
    2130903850,
    2130903851,
    2130903880,
    2130903881,
    2130903926,
    2130903971,
    2130903973,
    2130903974,
    2130903975,
    2130903977,
    2130903978,
    2130903979,
    2130903980,
    2130903988,
    2130903989,
    2130904038,
    2130904039,
    2130904040,
    2130904041,
    2130904072,
    2130904086,
    2130904087,
    2130904088,
    2130904089,
    2130904090,
    2130904091,
    2130904092,
    2130904093,
    2130904094,
    2130904095,
  };
  /**
   * Seven entries, all ten-digit values, in ascending order, with valid positions 0 to 6.
   */
  public static final int[] attrIdsUpperC = {
    2130903113,
    2130903123,
    2130903125,
    2130903500,
    2130903690,
    2130903753,
    2130904071,
  };
  public static final int[] attrIdsUpperD = {
    16843065,
    2130903490,
    2130903522,
    2130903702,
    2130903861,
    2130903863,
    2130904048,
    2130904051,
    2130904053,
  };
  /**
   * Eleven entries. The last three, 2130903765, 767 and 768, sit at positions 8 to 10 here, at
   * positions 12 to 14 in attrIdsUpperG, and at positions 0 to 2 in attrIdsK1.
   */
  public static final int[] attrIdsUpperE = {
    2130903121,
    2130903380,
    2130903416,
    2130903417,
    2130903418,
    2130903419,
    2130903420,
    2130903493,
    2130903765,
    2130903767,
    2130903768,
  };
  /**
   * Holds one value, so its length is 1 and only position 0 is valid.
   */
  public static final int[] attrIdsUpperF = {
    2130903534,
  };
  /**
   * Has 18 entries. The adjacent pair 2130903855 and 2130903858 closes it at positions 16 and 17.
   * The same pair, in the same order, makes up all of attrIdsY2.
   */
  public static final int[] attrIdsUpperG = {
    16843039,
    16843840,
    2130903121,
    2130903132,
    2130903133,
    2130903134,
    2130903135,
    2130903136,
    2130903138,
    2130903139,
    2130903140,
    2130903467,
    2130903765,
    2130903767,
    2130903768,
    2130903771,
    2130903855,
    2130903858,
  };
  public static final int[] attrIdsUpperY = {
    2130903089,
  };
  /**
   * Has 13 entries. It shares 2130903296, 297, 299, 300 and 302 with attrIdsv4, which also holds
   * 298 and 301. So 2130903299 is at position 10 here but at position 3 in attrIdsv4.
   */
  public static final int[] attrIdsUpperZ = {
    16843071,
    16843072,
    2130903176,
    2130903177,
    2130903178,
    2130903180,
    2130903181,
    2130903182,
    2130903296,
    2130903297,
    2130903299,
    2130903300,
    2130903302,
  };
  /**
   * Has 42 entries. The seven eight-digit values fill positions 0 to 6, and the ten-digit values
   * start at position 7 with 2130903201.
   */
  public static final int[] attrIdsa0 = {
    16842804,
    16842901,
    16842904,
    16842923,
    16843039,
    16843087,
    16843237,
    2130903201,
    2130903202,
    2130903205,
    2130903206,
    2130903208,
    2130903209,
    2130903210,
    2130903212,
    2130903213,
    2130903214,
    2130903215,
    2130903216,
    2130903217,
    2130903218,
    2130903223,
    2130903224,
    2130903225,
    2130903227,
    2130903243,
    2130903244,
    2130903245,
    2130903246,
    2130903247,
    2130903248,
    2130903249,
    2130903393,
    2130903491,
    2130903503,
    2130903507,
    2130903833,
    2130903855,
    2130903858,
    2130903865,
    2130903990,
    2130903999,
  };
  /**
   * Seven entries. 2130903852 and 2130903872 also appear in attrIdst2, where 2130903852 is at
   * position 1 rather than position 4 as here.
   */
  public static final int[] attrIdsP0 = {
    2130903200,
    2130903219,
    2130903220,
    2130903221,
    2130903852,
    2130903871,
    2130903872,
  };
  public static final int[] attrIdsX0 = {
    2130903523,
    2130903525,
    2130903526,
  };
  public static final int[] attrIdsY0 = {
    2130903239,
    2130903242,
  };
  /**
   * Three entries. The middle value, 2130903682, is also the only entry of attrIdsa4.
   */
  public static final int[] attrIdsb1 = {
    2130903240,
    2130903682,
    2130903853,
  };
  /**
   * Has 20 entries. 2130904024 is at position 16 here and at position 27 in attrIdsA, so an offset
   * valid for one array is off by 11 in the other.
   */
  public static final int[] attrIdsf1 = {
    2130903254,
    2130903255,
    2130903303,
    2130903406,
    2130903407,
    2130903408,
    2130903409,
    2130903410,
    2130903411,
    2130903412,
    2130903415,
    2130903463,
    2130903693,
    2130903841,
    2130903843,
    2130903910,
    2130904024,
    2130904026,
    2130904027,
    2130904037,
  };
  public static final int[] attrIdsg1 = {
    2130903571,
    2130903572,
  };
  /**
   * Five entries, three eight-digit values followed by two ten-digit ones. 16843173 also begins
   * attrIdsI1.
   */
  public static final int[] attrIdsh1 = {
    16843173,
    16843551,
    16844359,
    2130903090,
    2130903558,
  };
  /**
   * Four entries. 2130903174 is at position 2 here and is the first entry of both attrIdsS2 and
   * attrIdsV2.
   */
  public static final int[] attrIdsi1 = {
    16843015,
    2130903167,
    2130903174,
    2130903175,
  };
  /**
   * Has 124 entries. It shares long runs with attrIdsk1, attrIdsm1 and attrIdsQ1, but each holds a
   * few values the others lack, so shared values drift in position. For example, 2130903573 is at
   * position 55 here, 57 in attrIdsk1, 59 in attrIdsm1 and 16 in attrIdsQ1.
   */
  public static final int[] attrIdsj1 = {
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
    2130903094,
    2130903095,
    2130903127,
    2130903128,
    2130903129,
    2130903194,
    2130903285,
    2130903286,
    2130903362,
    2130903432,
    2130903433,
    2130903434,
    2130903435,
    2130903436,
    2130903437,
    2130903438,
    2130903439,
    2130903440,
    2130903441,
    2130903442,
    2130903443,
    2130903444,
    2130903446,
    2130903447,
    2130903448,
    2130903449,
    2130903450,
    2130903481,
    2130903573,
    2130903574,
    2130903575,
    2130903576,
    2130903577,
    2130903578,
    2130903579,
    2130903580,
    2130903581,
    2130903582,
    2130903583,
    2130903584,
    2130903585,
    2130903586,
    2130903587,
    2130903588,
    2130903589,
    2130903590,
    2130903591,
    2130903592,
    2130903593,
    2130903594,
    2130903595,
    2130903596,
    2130903597,
    2130903598,
    2130903599,
    2130903600,
    2130903601,
    2130903602,
    2130903603,
    2130903604,
    2130903605,
    2130903606,
    2130903607,
    2130903608,
    2130903609,
    2130903610,
    2130903611,
    2130903612,
    2130903613,
    2130903614,
    2130903615,
    2130903616,
    2130903617,
    2130903618,
    2130903620,
    2130903621,
    2130903622,
    2130903623,
    2130903624,
    2130903625,
    2130903626,
    2130903627,
    2130903628,
    2130903631,
    2130903635,
    2130903735,
    2130903736,
    2130903780,
    2130903787,
    2130903793,
    2130903811,
    2130903812,
    2130903813,
    2130904056,
    2130904058,
    2130904060,
    2130904077,
  };
  /**
   * Has 115 entries. Its extra eight-digit values, such as 16842965 to 16842969 at positions 1 to
   * 5, push shared values further along than in attrIdsj1. It holds 2130903632, which attrIdsj1
   * and attrIdsm1 lack.
   */
  public static final int[] attrIdsk1 = {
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
    2130903127,
    2130903128,
    2130903129,
    2130903194,
    2130903231,
    2130903232,
    2130903233,
    2130903234,
    2130903235,
    2130903282,
    2130903285,
    2130903286,
    2130903432,
    2130903433,
    2130903434,
    2130903435,
    2130903436,
    2130903437,
    2130903438,
    2130903439,
    2130903440,
    2130903441,
    2130903442,
    2130903443,
    2130903444,
    2130903446,
    2130903447,
    2130903448,
    2130903449,
    2130903450,
    2130903481,
    2130903565,
    2130903573,
    2130903574,
    2130903575,
    2130903576,
    2130903577,
    2130903578,
    2130903579,
    2130903580,
    2130903581,
    2130903582,
    2130903583,
    2130903584,
    2130903585,
    2130903586,
    2130903587,
    2130903588,
    2130903589,
    2130903590,
    2130903591,
    2130903592,
    2130903593,
    2130903594,
    2130903595,
    2130903596,
    2130903597,
    2130903598,
    2130903599,
    2130903600,
    2130903601,
    2130903602,
    2130903603,
    2130903604,
    2130903605,
    2130903606,
    2130903607,
    2130903608,
    2130903609,
    2130903610,
    2130903611,
    2130903612,
    2130903613,
    2130903614,
    2130903615,
    2130903616,
    2130903617,
    2130903618,
    2130903620,
    2130903621,
    2130903622,
    2130903623,
    2130903624,
    2130903625,
    2130903626,
    2130903627,
    2130903628,
    2130903631,
    2130903632,
    2130903635,
  };
  /**
   * Two entries, so its valid positions are 0 and 1.
   */
  public static final int[] attrIdsl1 = {
    2130903288,
    2130903792,
  };
  /**
   * Has 123 entries. Compared with attrIdsj1, it adds 16843189 and 16843190 at positions 13 and 14
   * and omits 2130903591 and 2130903614. Every value after each of those points therefore moves by
   * one relative to the other array.
   */
  public static final int[] attrIdsm1 = {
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
    2130903094,
    2130903095,
    2130903127,
    2130903128,
    2130903129,
    2130903194,
    2130903281,
    2130903285,
    2130903286,
    2130903349,
    2130903362,
    2130903432,
    2130903433,
    2130903434,
    2130903435,
    2130903436,
    2130903437,
    2130903438,
    2130903439,
    2130903440,
    2130903441,
    2130903442,
    2130903443,
    2130903444,
    2130903446,
    2130903447,
    2130903448,
    2130903449,
    2130903450,
    2130903481,
    2130903573,
    2130903574,
    2130903575,
    2130903576,
    2130903577,
    2130903578,
    2130903579,
    2130903580,
    2130903581,
    2130903582,
    2130903583,
    2130903584,
    2130903585,
    2130903586,
    2130903587,
    2130903588,
    2130903589,
    2130903590,
    2130903592,
    2130903593,
    2130903594,
    2130903595,
    2130903596,
    2130903597,
    2130903598,
    2130903599,
    2130903600,
    2130903601,
    2130903602,
    2130903603,
    2130903604,
    2130903605,
    2130903606,
    2130903607,
    2130903608,
    2130903609,
    2130903610,
    2130903611,
    2130903612,
    2130903613,
    2130903615,
    2130903616,
    2130903617,
    2130903618,
    2130903620,
    2130903621,
    2130903622,
    2130903623,
    2130903624,
    2130903625,
    2130903626,
    2130903627,
    2130903628,
    2130903631,
    2130903635,
    2130903735,
    2130903736,
    2130903780,
    2130903787,
    2130903793,
    2130903813,
    2130903901,
    2130904058,
    2130904060,
  };
  public static final int[] attrIdsn1 = {
    2130903557,
    2130903908,
  };
  /**
   * Seven entries. Its first value equals the only entry of attrIdsB, followed by six ten-digit
   * values in ascending order.
   */
  public static final int[] attrIdso1 = {
    16842931,
    2130903568,
    2130903569,
    2130903570,
    2130903619,
    2130903629,
    2130903630,
  };
  /**
   * Eleven entries, running 2130903327 to 2130903336 with 2130903333 left out. 2130903334 is
   * therefore at position 7, not 8.
   */
  public static final int[] attrIdsp1 = {
    2130903103,
    2130903327,
    2130903328,
    2130903329,
    2130903330,
    2130903331,
    2130903332,
    2130903334,
    2130903335,
    2130903336,
    2130903699,
  };
  public static final int[] attrIdsq1 = {
    2130903101,
    2130903102,
    2130903126,
    2130903257,
    2130903367,
    2130903466,
    2130903879,
    2130904006,
  };
  /**
   * Six entries. 2130903380 is at position 1, as it is in attrIdsUpperE, but at position 12 in
   * attrIdsA.
   */
  public static final int[] attrIdsr1 = {
    2130903253,
    2130903380,
    2130903413,
    2130903491,
    2130903865,
    2130903869,
  };
  /**
   * Two entries. The first is also the only entry of attrIdsw1, so attrIdsw1 matches the first
   * position of this array but is a different array object.
   */
  public static final int[] attrIdss1 = {
    2130903130,
    2130903131,
  };
  /**
   * Has 17 entries. The pair 2130903855 and 2130903858 sits at positions 13 and 14 here, before
   * 2130903865 and 2130904068.
   */
  public static final int[] attrIdsv1 = {
    16842766,
    2130903121,
    2130903122,
    2130903144,
    2130903380,
    2130903393,
    2130903421,
    2130903422,
    2130903491,
    2130903501,
    2130903692,
    2130903807,
    2130903833,
    2130903855,
    2130903858,
    2130903865,
    2130904068,
  };
  public static final int[] attrIdsw1 = {
    2130903130,
  };
  public static final int[] attrIdsy1 = {
    2130903548,
    2130903640,
  };
  /**
   * Seven consecutive values, 2130903453 to 2130903459, with no gap. Here a position is simply the
   * value minus the first entry: 2130903457 minus 2130903453 gives position 4.
   */
  public static final int[] attrIdsB1 = {
    2130903453,
    2130903454,
    2130903455,
    2130903456,
    2130903457,
    2130903458,
    2130903459,
  };
  /**
   * Ten entries. Five eight-digit values occupy positions 0 to 4, and 2130903451 starts the
   * ten-digit part at position 5.
   */
  public static final int[] attrIdsC1 = {
    16844082,
    16844083,
    16844095,
    16844143,
    16844144,
    2130903451,
    2130903460,
    2130903461,
    2130903462,
    2130904065,
  };
  public static final int[] attrIdsD1 = {
    16843017,
    16843264,
    2130903464,
  };
  /**
   * Twelve entries, all eight-digit values in ascending order.
   */
  public static final int[] attrIdsH1 = {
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
  public static final int[] attrIdsI1 = {
    16843173,
    16844052,
  };
  /**
   * Has 14 entries, with 2130903516 to 2130903519 forming a consecutive run at positions 5 to 8.
   */
  public static final int[] attrIdsJ1 = {
    2130903092,
    2130903141,
    2130903161,
    2130903304,
    2130903324,
    2130903516,
    2130903517,
    2130903518,
    2130903519,
    2130903763,
    2130903835,
    2130903836,
    2130903838,
    2130904079,
  };
  /**
   * Four entries. The same four values appear in attrIdsUpperG at positions 12 to 15, so the
   * positions there equal the positions here plus 12.
   */
  public static final int[] attrIdsK1 = {
    2130903765,
    2130903767,
    2130903768,
    2130903771,
  };
  /**
   * Has 19 entries. 2130903326 is at position 12 here but at position 10 in attrIdsM1, because
   * attrIdsM1 leaves out 16843552 and 16843553.
   */
  public static final int[] attrIdsL1 = {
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
    2130903326,
    2130903465,
    2130903735,
    2130903737,
    2130904056,
    2130904058,
    2130904060,
  };
  /**
   * Has 21 entries. It matches attrIdsO1 in its first 16 positions. It ends with 2130904081 to
   * 2130904085, while attrIdsO1 ends with 2130904080 to 2130904084, so the shared values there sit
   * one position apart.
   */
  public static final int[] attrIdsM1 = {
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
    2130903326,
    2130903465,
    2130903735,
    2130903737,
    2130904058,
    2130904060,
    2130904081,
    2130904082,
    2130904083,
    2130904084,
    2130904085,
  };
  /**
   * Has 12 entries. Its run from 2130903782 to 2130903785 fills positions 6 to 9.
   */
  public static final int[] attrIdsN1 = {
    2130903326,
    2130903362,
    2130903465,
    2130903555,
    2130903737,
    2130903780,
    2130903782,
    2130903783,
    2130903784,
    2130903785,
    2130903873,
    2130904058,
  };
  /**
   * Differs from attrIdsM1 only in its last five entries. 2130904080 is at position 16, which
   * moves 2130904081 to position 17 here compared with 16 in attrIdsM1.
   */
  public static final int[] attrIdsO1 = {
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
    2130903326,
    2130903465,
    2130903735,
    2130903737,
    2130904058,
    2130904060,
    2130904080,
    2130904081,
    2130904082,
    2130904083,
    2130904084,
  };
  public static final int[] attrIdsP1 = {
    2130903465,
    2130903737,
    2130903738,
    2130903739,
    2130903755,
    2130903757,
    2130903758,
    2130904062,
    2130904063,
    2130904064,
    2130904074,
    2130904075,
    2130904076,
  };
  /**
   * Has 76 entries. It skips 2130903607, so 2130903608 sits right after 2130903606, one position
   * earlier than it would in a full run.
   */
  public static final int[] attrIdsQ1 = {
    16842948,
    16842996,
    16842997,
    16842999,
    16843000,
    16843001,
    16843002,
    16843701,
    16843702,
    2130903127,
    2130903128,
    2130903129,
    2130903194,
    2130903285,
    2130903286,
    2130903481,
    2130903573,
    2130903574,
    2130903575,
    2130903576,
    2130903577,
    2130903578,
    2130903579,
    2130903580,
    2130903581,
    2130903582,
    2130903583,
    2130903584,
    2130903585,
    2130903586,
    2130903587,
    2130903588,
    2130903589,
    2130903590,
    2130903591,
    2130903592,
    2130903593,
    2130903594,
    2130903595,
    2130903596,
    2130903597,
    2130903598,
    2130903599,
    2130903600,
    2130903601,
    2130903602,
    2130903603,
    2130903604,
    2130903605,
    2130903606,
    2130903608,
    2130903609,
    2130903610,
    2130903611,
    2130903612,
    2130903613,
    2130903614,
    2130903615,
    2130903616,
    2130903617,
    2130903618,
    2130903620,
    2130903621,
    2130903622,
    2130903623,
    2130903624,
    2130903625,
    2130903626,
    2130903627,
    2130903628,
    2130903631,
    2130903635,
    2130903691,
    2130903695,
    2130903701,
    2130903705,
  };
  /**
   * Nine entries. 16842948 is at position 1 here rather than 0, because 16842927 sorts before it.
   */
  public static final int[] attrIdsR1 = {
    16842927,
    16842948,
    16843046,
    16843047,
    16843048,
    2130903355,
    2130903357,
    2130903696,
    2130903864,
  };
  public static final int[] attrIdsS1 = {
    16842931,
    16842996,
    16842997,
    16843137,
  };
  public static final int[] attrIdsT1 = {
    2130903520,
    2130903524,
  };
  public static final int[] attrIdsU1 = {
    16843436,
    16843437,
  };
  public static final int[] attrIdsV1 = {
    2130903114,
    2130903115,
    2130903116,
    2130903117,
  };
  public static final int[] attrIdsW1 = {
    2130903659,
    2130903660,
    2130903661,
    2130903662,
    2130903663,
  };
  public static final int[] attrIdsX1 = {
    16843296,
  };
  /**
   * Has 21 entries. 2130903121 and 2130903122 are at positions 6 and 7 here and at positions 1 and
   * 2 in attrIdsC6.
   */
  public static final int[] attrIdsZ1 = {
    16842964,
    16843191,
    16843192,
    16843193,
    16843194,
    16843237,
    2130903121,
    2130903122,
    2130903312,
    2130903380,
    2130903502,
    2130903504,
    2130903505,
    2130903506,
    2130903508,
    2130903509,
    2130903833,
    2130903855,
    2130903858,
    2130903911,
    2130903912,
  };
  public static final int[] attrIdst2 = {
    2130903199,
    2130903852,
    2130903872,
  };
  public static final int[] attrIdsx2 = {
    16843277,
    2130903339,
    2130903340,
    2130903341,
    2130903342,
    2130903751,
    2130903818,
    2130904096,
    2130904097,
    2130904098,
  };
  /**
   * Ten entries. It shares 16843191 to 16843194 with attrIdsZ1, at positions 0 to 3 here versus 1
   * to 4 there.
   */
  public static final int[] attrIdsG2 = {
    16843191,
    16843192,
    16843193,
    16843194,
    2130903532,
    2130903541,
    2130903542,
    2130903549,
    2130903550,
    2130903554,
  };
  /**
   * Has 12 entries. It shares 2130903201 and 2130903205 with attrIdsa0, at positions 2 and 5 here.
   */
  public static final int[] attrIdsR2 = {
    16843237,
    2130903179,
    2130903201,
    2130903203,
    2130903204,
    2130903205,
    2130903833,
    2130903855,
    2130903858,
    2130903905,
    2130903911,
    2130903912,
  };
  /**
   * Identical in content to attrIdsV2, but a separate object, so a write into one does not reach
   * the other.
   */
  public static final int[] attrIdsS2 = {
    2130903174,
    2130904069,
  };
  public static final int[] attrIdsV2 = {
    2130903174,
    2130904069,
  };
  /**
   * Holds the adjacent pair 2130903855 and 2130903858, which also appears in order in
   * attrIdsUpperG, attrIdsv1, attrIdsv4 and others.
   */
  public static final int[] attrIdsY2 = {
    2130903855,
    2130903858,
  };
  /**
   * Differs from attrIdsf3 only at position 0. Positions 1 and 2 hold the same two values in both
   * arrays.
   */
  public static final int[] attrIdsb3 = {
    16843958,
    16844159,
    2130903639,
  };
  public static final int[] attrIdsf3 = {
    16842804,
    16844159,
    2130903639,
  };
  public static final int[] attrIdsj3 = {
    2130903241,
    2130903556,
  };
  public static final int[] attrIdsk3 = {
    2130903745,
    2130903916,
    2130904025,
  };
  public static final int[] attrIdso3 = {
    16842766,
    16842960,
    16843156,
    16843230,
    16843231,
    16843232,
  };
  /**
   * Has 23 entries. Thirteen eight-digit values fill positions 0 to 12, and 2130903056 starts the
   * ten-digit part at position 13.
   */
  public static final int[] attrIdsp3 = {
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
    2130903056,
    2130903076,
    2130903078,
    2130903091,
    2130903289,
    2130903508,
    2130903509,
    2130903754,
    2130903862,
    2130904043,
  };
  public static final int[] attrIdsq3 = {
    16842926,
    16843052,
    16843053,
    16843054,
    16843055,
    16843056,
    16843057,
    2130903806,
    2130903913,
  };
  /**
   * Six consecutive values, so a position equals the value minus 2130903706. For example,
   * 2130903709 is at position 3.
   */
  public static final int[] attrIdsr3 = {
    2130903706,
    2130903707,
    2130903708,
    2130903709,
    2130903710,
    2130903711,
  };
  public static final int[] attrIdss3 = {
    2130903094,
    2130903095,
    2130903362,
    2130903734,
    2130903736,
    2130903780,
    2130903811,
    2130903812,
    2130903813,
    2130904058,
  };
  public static final int[] attrIdst3 = {
    2130903756,
    2130903759,
  };
  public static final int[] attrIdsu3 = {
    2130903098,
    2130903325,
    2130903565,
    2130903712,
    2130903735,
    2130903866,
  };
  public static final int[] attrIdsv3 = {
    2130903343,
    2130903566,
  };
  public static final int[] attrIdsw3 = {
    2130903957,
    2130903958,
    2130903959,
  };
  /**
   * Has eleven entries. 2130903552 to 2130903554 fill positions 6 to 8.
   */
  public static final int[] attrIdsx3 = {
    2130903121,
    2130903380,
    2130903531,
    2130903536,
    2130903537,
    2130903540,
    2130903552,
    2130903553,
    2130903554,
    2130903561,
    2130903697,
  };
  public static final int[] attrIdsy3 = {
    2130903484,
    2130903698,
  };
  /**
   * Has 23 entries. Its consecutive run 2130903541 to 2130903547 fills positions 11 to 17.
   */
  public static final int[] attrIdsz3 = {
    16842964,
    16842973,
    16843039,
    2130903380,
    2130903484,
    2130903531,
    2130903533,
    2130903535,
    2130903536,
    2130903537,
    2130903538,
    2130903541,
    2130903542,
    2130903543,
    2130903544,
    2130903545,
    2130903546,
    2130903547,
    2130903551,
    2130903554,
    2130903697,
    2130903855,
    2130903858,
  };
  public static final int[] attrIdsV3 = {
    2130903238,
    2130903955,
  };
  /**
   * Has 19 entries. It ends with two consecutive runs, 2130903887 to 2130903891 and 2130904044 to
   * 2130904046.
   */
  public static final int[] attrIdsW3 = {
    2130903104,
    2130903359,
    2130903360,
    2130903361,
    2130903638,
    2130903687,
    2130903694,
    2130903740,
    2130903749,
    2130903761,
    2130903834,
    2130903887,
    2130903888,
    2130903889,
    2130903890,
    2130903891,
    2130904044,
    2130904045,
    2130904046,
  };
  public static final int[] attrIdsX3 = {
    16843126,
    16843465,
    2130903762,
  };
  public static final int[] attrIdsY3 = {
    2130903902,
  };
  /**
   * Five entries. 16843551 is at position 1 here but at position 0 in attrIdsL1, attrIdsM1 and
   * attrIdsO1.
   */
  public static final int[] attrIdsZ3 = {
    16842972,
    16843551,
    2130903607,
    2130903735,
    2130904077,
  };
  public static final int[] attrIdsa4 = {
    2130903682,
  };
  public static final int[] attrIdsc4 = {
    2130903703,
    2130904070,
  };
  public static final int[] attrIdsd4 = {
    2130903764,
    2130903770,
  };
  /**
   * Twelve entries. 2130903423 to 2130903427 occupy positions 3 to 7.
   */
  public static final int[] attrIdse4 = {
    16842948,
    16842987,
    16842993,
    2130903423,
    2130903424,
    2130903425,
    2130903426,
    2130903427,
    2130903567,
    2130903832,
    2130903878,
    2130903893,
  };
  public static final int[] attrIdsf4 = {
    2130903528,
  };
  public static final int[] attrIdsh4 = {
    2130903137,
  };
  /**
   * Has 17 entries. Four eight-digit values take positions 0 to 3, so the first ten-digit value is
   * at position 4.
   */
  public static final int[] attrIdsj4 = {
    16842970,
    16843039,
    16843296,
    16843364,
    2130903243,
    2130903280,
    2130903345,
    2130903468,
    2130903510,
    2130903564,
    2130903814,
    2130903815,
    2130903844,
    2130903845,
    2130903914,
    2130903923,
    2130904078,
  };
  /**
   * Ten entries with a gap at 2130903312. 2130903313 is at position 5, not the 6 that subtracting
   * the first value would give.
   */
  public static final int[] attrIdsk4 = {
    2130903307,
    2130903308,
    2130903309,
    2130903310,
    2130903311,
    2130903313,
    2130903314,
    2130903315,
    2130903316,
    2130903317,
  };
  /**
   * Eleven entries. Positions 0 to 6 hold the consecutive run 2130903296 to 2130903302, so within
   * that run a position is the value minus 2130903296.
   */
  public static final int[] attrIdsv4 = {
    2130903296,
    2130903297,
    2130903298,
    2130903299,
    2130903300,
    2130903301,
    2130903302,
    2130903855,
    2130903858,
    2130903911,
    2130903912,
  };
  /**
   * Has 22 entries. Five eight-digit values come first, then ten-digit runs such as 2130904007 to
   * 2130904011.
   */
  public static final int[] attrIdsw4 = {
    16842766,
    16842788,
    16843078,
    16843486,
    16843487,
    2130903482,
    2130903483,
    2130903559,
    2130903560,
    2130904007,
    2130904008,
    2130904009,
    2130904010,
    2130904011,
    2130904015,
    2130904016,
    2130904017,
    2130904021,
    2130904048,
    2130904049,
    2130904050,
    2130904052,
  };
  public static final int[] attrIdsx4 = {
    2130903875,
    2130903876,
    2130903877,
  };
  public static final int[] attrIdsy4 = {
    16843039,
    2130903077,
    2130903096,
    2130903118,
    2130903121,
    2130903122,
    2130903380,
    2130903688,
  };
  public static final int[] attrIdsH4 = {
    16842930,
    16843126,
    16843131,
    16843362,
    2130903801,
  };
  public static final int[] attrIdsI4 = {
    16842960,
    2130903287,
  };
  /**
   * Same values as attrIdsH, in the same order, held in a distinct array object.
   */
  public static final int[] attrIdsJ4 = {
    16843036,
    16843156,
    16843157,
    16843158,
    16843532,
    16843533,
  };
  public static final int[] attrIdsK4 = {
    16843161,
  };
  public static final int[] attrIdsL4 = {
    2130903346,
  };
  /**
   * Has 14 entries. 2130904012 to 2130904014 fill positions 8 to 10.
   */
  public static final int[] attrIdsM4 = {
    16843044,
    16843045,
    16843074,
    2130903867,
    2130903886,
    2130903924,
    2130903925,
    2130903927,
    2130904012,
    2130904013,
    2130904014,
    2130904047,
    2130904054,
    2130904055,
  };
  public static final int[] attrIdsN4 = {
    2130904069,
  };
  public static final int[] attrIdsO4 = {
    16842754,
    16842994,
    16843087,
  };
  /**
   * Has 26 entries with one gap. 2130903950 is at position 22, and 2130903952 follows it at
   * position 23 rather than 24.
   */
  public static final int[] attrIdsP4 = {
    2130903928,
    2130903929,
    2130903930,
    2130903931,
    2130903932,
    2130903933,
    2130903934,
    2130903935,
    2130903936,
    2130903937,
    2130903938,
    2130903939,
    2130903940,
    2130903941,
    2130903942,
    2130903943,
    2130903944,
    2130903945,
    2130903946,
    2130903947,
    2130903948,
    2130903949,
    2130903950,
    2130903952,
    2130903953,
    2130903954,
  };
  /**
   * Has 16 entries. The last four values, from 2130903452 on, take positions 12 to 15.
   */
  public static final int[] attrIdsQ4 = {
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
    2130903452,
    2130903461,
    2130903960,
    2130903994,
  };
  public static final int[] attrIdse5 = {
    2130903992,
  };
  /**
   * Has 65 entries, positions 0 through 64, which is exactly the span of the int constants in this
   * class. Five eight-digit values come first, and 2130903150 starts the ten-digit part at
   * position 5.
   */
  public static final int[] attrIdsg5 = {
    16842766,
    16842906,
    16843039,
    16843071,
    16843088,
    2130903150,
    2130903151,
    2130903152,
    2130903153,
    2130903154,
    2130903155,
    2130903156,
    2130903157,
    2130903158,
    2130903159,
    2130903160,
    2130903318,
    2130903319,
    2130903320,
    2130903321,
    2130903322,
    2130903323,
    2130903385,
    2130903386,
    2130903387,
    2130903388,
    2130903389,
    2130903390,
    2130903395,
    2130903396,
    2130903397,
    2130903398,
    2130903399,
    2130903400,
    2130903401,
    2130903405,
    2130903486,
    2130903487,
    2130903488,
    2130903489,
    2130903494,
    2130903495,
    2130903496,
    2130903497,
    2130903775,
    2130903776,
    2130903777,
    2130903778,
    2130903779,
    2130903789,
    2130903790,
    2130903791,
    2130903803,
    2130903804,
    2130903805,
    2130903855,
    2130903858,
    2130903896,
    2130903897,
    2130903898,
    2130903899,
    2130903900,
    2130903920,
    2130903921,
    2130903922,
  };
  public static final int[] attrIdss6 = {
    16842804,
    2130903391,
    2130903392,
  };
  /**
   * Has 30 entries. It shares 2130903290 to 2130903295 with attrIdsA, at positions 5 to 10 here
   * and 3 to 8 there.
   */
  public static final int[] attrIdsw6 = {
    16842927,
    16843072,
    2130903168,
    2130903251,
    2130903252,
    2130903290,
    2130903291,
    2130903292,
    2130903293,
    2130903294,
    2130903295,
    2130903657,
    2130903658,
    2130903689,
    2130903697,
    2130903743,
    2130903744,
    2130903801,
    2130903915,
    2130903917,
    2130903918,
    2130904024,
    2130904028,
    2130904029,
    2130904030,
    2130904031,
    2130904032,
    2130904033,
    2130904034,
    2130904035,
  };
  /**
   * Seven entries. 2130903121 is the last entry, at position 6, after six eight-digit values.
   */
  public static final int[] attrIdsx6 = {
    16842804,
    16842965,
    16842998,
    16843071,
    16843072,
    16843087,
    2130903121,
  };
  /**
   * Has 12 entries, all of them also found in attrIdsL1. 2130904056 is at position 11 here but at
   * position 16 there.
   */
  public static final int[] attrIdsy6 = {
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
    2130904056,
  };
  /**
   * Eleven entries. 16842960 is at position 0 here and in attrIdsI4.
   */
  public static final int[] attrIdsz6 = {
    16842960,
    2130903111,
    2130903283,
    2130903284,
    2130903376,
    2130903566,
    2130903732,
    2130903780,
    2130903894,
    2130904057,
    2130904059,
  };
  public static final int[] attrIdsA6 = {
    2130903287,
    2130903827,
    2130903828,
    2130903829,
    2130903830,
  };
  public static final int[] attrIdsB6 = {
    16842752,
    16842970,
    2130903766,
    2130903769,
    2130904004,
  };
  /**
   * Three entries. Its first value also opens attrIdsZ1, attrIdsK and attrIdsz3.
   */
  public static final int[] attrIdsC6 = {
    16842964,
    2130903121,
    2130903122,
  };
  /**
   * One entry. The same value is position 0 of attrIdsj1, attrIdsk1, attrIdsm1, attrIdsQ1 and
   * attrIdse4, but position 1 of attrIdsR1.
   */
  public static final int[] attrIdsD6 = {
    16842948,
  };
  /**
   * Three eight-digit entries. Position 0 holds 16842960, the same value that starts attrIdsI,
   * attrIdsI4 and attrIdsz6.
   */
  public static final int[] attrIdsE6 = {
    16842960,
    16842994,
    16842995,
  };
}
