/*
 * Holds fixed tables of integer ids as int arrays, each followed by named int constants that give
 * the zero-based position of one entry in that array, so code can read a set at a named index
 * instead of a bare literal. Each constant indexes only the array whose name it starts with. The
 * same id can sit in several sets at different positions, so a constant from one set read against
 * another array gives a different id or runs past its end. Nothing here is computed or changed at
 * run time.
 */
package app.res;

// Attribute id sets, each followed by the indices into that set.
public final class AttrIds {
	 /**
	  * 29 ids at positions 0 to 28, so attrSet1Index28 names the last entry. Positions 4, 5, 6, 8,
	  * 11, 16, 18, 19, 21, 23 and 24 have no constant. The ids run in ascending order, and
	  * inserting one would shift every later position, so each constant past that point would then
	  * read a different id.
	  */
	 public static final int[] attrSet1 = new int[]{2130903110,2130903117,2130903118,2130903338,2130903339,2130903340,2130903341,2130903342,2130903343,2130903381,2130903399,2130903400,2130903432,2130903539,2130903546,2130903552,2130903553,2130903557,2130903576,2130903598,2130903722,2130903825,2130903880,2130903888,2130903889,2130904042,2130904046,2130904175,2130904188};
	 /**
	  * Reads attrSet1[0], which is 2130903110. attrSet5Index0 reads the same id from attrSet5.
	  */
	 public static final int attrSet1Index0 = 0;
	 public static final int attrSet1Index1 = 1;
	 public static final int attrSet1Index2 = 2;
	 /**
	  * Positions 3 to 8 here hold six consecutive ids that attrSet31 holds at its positions 5 to
	  * 10. This set names only 3 and 7 of them.
	  */
	 public static final int attrSet1Index3 = 3;
	 public static final int attrSet1Index7 = 7;
	 public static final int attrSet1Index9 = 9;
	 public static final int attrSet1Index10 = 10;
	 public static final int attrSet1Index12 = 12;
	 /**
	  * attrSet1[13] is 2130903539, the same id that attrSet5 holds at position 3. This shows one
	  * id sitting at different positions in different sets.
	  */
	 public static final int attrSet1Index13 = 13;
	 public static final int attrSet1Index14 = 14;
	 public static final int attrSet1Index15 = 15;
	 public static final int attrSet1Index17 = 17;
	 public static final int attrSet1Index20 = 20;
	 public static final int attrSet1Index22 = 22;
	 public static final int attrSet1Index25 = 25;
	 public static final int attrSet1Index26 = 26;
	 public static final int attrSet1Index27 = 27;
	 public static final int attrSet1Index28 = 28;
	 /**
	  * A single id, so attrSet2Index0 is its only valid index. The same id also opens attrSet19.
	  */
	 public static final int[] attrSet2 = new int[]{16842931};
	 public static final int attrSet2Index0 = 0;
	 /**
	  * A single id, with index 0 as its only valid position.
	  */
	 public static final int[] attrSet3 = new int[]{16843071};
	 public static final int attrSet3Index0 = 0;
	 /**
	  * Empty, with length zero and no index constants, so any indexed read of it throws
	  * ArrayIndexOutOfBoundsException.
	  */
	 public static final int[] attrSet4 = new int[]{};
	 /**
	  * Six ids, and every position except 1 is named. Its entries at 0, 1, 3, 4 and 5 appear in
	  * attrSet1 at positions 0, 1, 13, 26 and 28.
	  */
	 public static final int[] attrSet5 = new int[]{2130903110,2130903117,2130903275,2130903539,2130904046,2130904188};
	 public static final int attrSet5Index0 = 0;
	 public static final int attrSet5Index2 = 2;
	 public static final int attrSet5Index3 = 3;
	 public static final int attrSet5Index4 = 4;
	 public static final int attrSet5Index5 = 5;
	 /**
	  * Two ids, with no index constants declared for them.
	  */
	 public static final int[] attrSet6 = new int[]{2130903454,2130903582};
	 /**
	  * Eight ids, and each position from 0 to 7 is named, so the constants cover the whole array.
	  */
	 public static final int[] attrSet7 = new int[]{16842994,2130903174,2130903175,2130903711,2130903712,2130903821,2130903981,2130903999};
	 public static final int attrSet7Index0 = 0;
	 public static final int attrSet7Index1 = 1;
	 public static final int attrSet7Index2 = 2;
	 public static final int attrSet7Index3 = 3;
	 public static final int attrSet7Index4 = 4;
	 public static final int attrSet7Index5 = 5;
	 public static final int attrSet7Index6 = 6;
	 public static final int attrSet7Index7 = 7;
	 /**
	  * Also empty and unindexed, so reading any position of it throws.
	  */
	 public static final int[] attrSet8 = new int[]{};
	 /**
	  * Four ids. Position 0 has no constant, so the named indexes start at 1.
	  */
	 public static final int[] attrSet9 = new int[]{16843033,2130904017,2130904173,2130904174};
	 public static final int attrSet9Index1 = 1;
	 public static final int attrSet9Index2 = 2;
	 public static final int attrSet9Index3 = 3;
	 /**
	  * Four ids, all named from 0 to 3.
	  */
	 public static final int[] attrSet10 = new int[]{16843074,2130904169,2130904170,2130904171};
	 public static final int attrSet10Index0 = 0;
	 public static final int attrSet10Index1 = 1;
	 public static final int attrSet10Index2 = 2;
	 public static final int attrSet10Index3 = 3;
	 /**
	  * Seven ids, all named from 0 to 6.
	  */
	 public static final int[] attrSet11 = new int[]{16842804,16843117,16843118,16843119,16843120,16843666,16843667};
	 public static final int attrSet11Index0 = 0;
	 public static final int attrSet11Index1 = 1;
	 public static final int attrSet11Index2 = 2;
	 public static final int attrSet11Index3 = 3;
	 public static final int attrSet11Index4 = 4;
	 public static final int attrSet11Index5 = 5;
	 public static final int attrSet11Index6 = 6;
	 /**
	  * 22 ids at positions 0 to 21. The constants skip 0, 16, 17, 20 and 21. The ids at 16, 17, 20
	  * and 21 reappear at the end of attrSet30 as positions 12 to 15, where all are named. For
	  * example, 2130903517 is attrSet12[16] but attrSet30[12].
	  */
	 public static final int[] attrSet12 = new int[]{16842804,2130903104,2130903105,2130903106,2130903107,2130903108,2130903413,2130903414,2130903415,2130903416,2130903418,2130903419,2130903420,2130903421,2130903436,2130903485,2130903517,2130903526,2130903624,2130903704,2130904088,2130904143};
	 public static final int attrSet12Index1 = 1;
	 public static final int attrSet12Index2 = 2;
	 public static final int attrSet12Index3 = 3;
	 public static final int attrSet12Index4 = 4;
	 public static final int attrSet12Index5 = 5;
	 public static final int attrSet12Index6 = 6;
	 public static final int attrSet12Index7 = 7;
	 public static final int attrSet12Index8 = 8;
	 public static final int attrSet12Index9 = 9;
	 public static final int attrSet12Index10 = 10;
	 public static final int attrSet12Index11 = 11;
	 public static final int attrSet12Index12 = 12;
	 public static final int attrSet12Index13 = 13;
	 public static final int attrSet12Index14 = 14;
	 public static final int attrSet12Index15 = 15;
	 public static final int attrSet12Index18 = 18;
	 public static final int attrSet12Index19 = 19;
	 /**
	  * 127 ids, so attrSet13Index126 names the last entry. Only 14 positions have constants: 0, 1,
	  * 86 and the run from 116 to 126. For example, attrSet13Index86 reads the 87th entry,
	  * 2130903850.
	  */
	 public static final int[] attrSet13 = new int[]{16842839,16842926,2130903042,2130903043,2130903044,2130903045,2130903046,2130903047,2130903048,2130903049,2130903050,2130903051,2130903052,2130903053,2130903054,2130903056,2130903057,2130903058,2130903059,2130903060,2130903061,2130903062,2130903063,2130903064,2130903065,2130903066,2130903067,2130903068,2130903069,2130903070,2130903071,2130903072,2130903073,2130903074,2130903078,2130903082,2130903083,2130903084,2130903085,2130903103,2130903148,2130903167,2130903168,2130903169,2130903170,2130903171,2130903177,2130903178,2130903204,2130903214,2130903288,2130903289,2130903290,2130903292,2130903293,2130903294,2130903295,2130903312,2130903314,2130903325,2130903353,2130903396,2130903397,2130903398,2130903402,2130903407,2130903425,2130903426,2130903429,2130903430,2130903431,2130903552,2130903570,2130903707,2130903708,2130903709,2130903710,2130903713,2130903714,2130903715,2130903716,2130903717,2130903718,2130903719,2130903720,2130903721,2130903850,2130903852,2130903853,2130903879,2130903881,2130903896,2130903898,2130903899,2130903900,2130903956,2130903957,2130903958,2130903959,2130904009,2130904010,2130904054,2130904111,2130904113,2130904114,2130904115,2130904117,2130904118,2130904119,2130904120,2130904131,2130904132,2130904190,2130904191,2130904193,2130904194,2130904226,2130904241,2130904242,2130904243,2130904244,2130904245,2130904246,2130904247,2130904248,2130904249,2130904250};
	 public static final int attrSet13Index0 = 0;
	 public static final int attrSet13Index1 = 1;
	 public static final int attrSet13Index86 = 86;
	 /**
	  * Starts a run of eleven named positions that ends at the array's last index.
	  */
	 public static final int attrSet13Index116 = 116;
	 public static final int attrSet13Index117 = 117;
	 public static final int attrSet13Index118 = 118;
	 public static final int attrSet13Index119 = 119;
	 public static final int attrSet13Index120 = 120;
	 public static final int attrSet13Index121 = 121;
	 public static final int attrSet13Index122 = 122;
	 public static final int attrSet13Index123 = 123;
	 public static final int attrSet13Index124 = 124;
	 public static final int attrSet13Index125 = 125;
	 public static final int attrSet13Index126 = 126;
	 /**
	  * A single id, reachable only through index 0.
	  */
	 public static final int[] attrSet14 = new int[]{2130903086};
	 public static final int attrSet14Index0 = 0;
	 /**
	  * Four ids, all named from 0 to 3.
	  */
	 public static final int[] attrSet15 = new int[]{16843016,2130903201,2130903202,2130903203};
	 public static final int attrSet15Index0 = 0;
	 public static final int attrSet15Index1 = 1;
	 public static final int attrSet15Index2 = 2;
	 public static final int attrSet15Index3 = 3;
	 /**
	  * Four ids, all named from 0 to 3.
	  */
	 public static final int[] attrSet16 = new int[]{16843015,2130903172,2130903179,2130903180};
	 public static final int attrSet16Index0 = 0;
	 public static final int attrSet16Index1 = 1;
	 public static final int attrSet16Index2 = 2;
	 public static final int attrSet16Index3 = 3;
	 /**
	  * Eight ids, with no index constants declared for them.
	  */
	 public static final int[] attrSet17 = new int[]{2130903099,2130903100,2130903127,2130903287,2130903417,2130903531,2130904008,2130904155};
	 /**
	  * Nine ids, all named from 0 to 8.
	  */
	 public static final int[] attrSet18 = new int[]{16842927,16842948,16843046,16843047,16843048,2130903400,2130903405,2130903777,2130903976};
	 public static final int attrSet18Index0 = 0;
	 public static final int attrSet18Index1 = 1;
	 public static final int attrSet18Index2 = 2;
	 public static final int attrSet18Index3 = 3;
	 public static final int attrSet18Index4 = 4;
	 public static final int attrSet18Index5 = 5;
	 public static final int attrSet18Index6 = 6;
	 public static final int attrSet18Index7 = 7;
	 public static final int attrSet18Index8 = 8;
	 /**
	  * Four ids with no index constants. Its first id is also the only entry of attrSet2.
	  */
	 public static final int[] attrSet19 = new int[]{16842931,16842996,16842997,16843137};
	 /**
	  * Two ids, both named.
	  */
	 public static final int[] attrSet20 = new int[]{16843436,16843437};
	 public static final int attrSet20Index0 = 0;
	 public static final int attrSet20Index1 = 1;
	 /**
	  * Six ids, all named. Its ids at positions 0 to 4 also sit in attrSet22 at positions 1, 2, 4,
	  * 5 and 6, so the indexes of the two sets cannot be swapped.
	  */
	 public static final int[] attrSet21 = new int[]{16842766,16842960,16843156,16843230,16843231,16843232};
	 public static final int attrSet21Index0 = 0;
	 public static final int attrSet21Index1 = 1;
	 public static final int attrSet21Index2 = 2;
	 public static final int attrSet21Index3 = 3;
	 public static final int attrSet21Index4 = 4;
	 public static final int attrSet21Index5 = 5;
	 /**
	  * 23 ids, and every position from 0 to 22 is named. As a result, adding or removing any id
	  * shifts at least one named position.
	  */
	 public static final int[] attrSet22 = new int[]{16842754,16842766,16842960,16843014,16843156,16843230,16843231,16843233,16843234,16843235,16843236,16843237,16843375,2130903055,2130903075,2130903077,2130903090,2130903337,2130903563,2130903564,2130903832,2130903973,2130904196};
	 public static final int attrSet22Index0 = 0;
	 public static final int attrSet22Index1 = 1;
	 public static final int attrSet22Index2 = 2;
	 public static final int attrSet22Index3 = 3;
	 public static final int attrSet22Index4 = 4;
	 public static final int attrSet22Index5 = 5;
	 public static final int attrSet22Index6 = 6;
	 public static final int attrSet22Index7 = 7;
	 public static final int attrSet22Index8 = 8;
	 public static final int attrSet22Index9 = 9;
	 public static final int attrSet22Index10 = 10;
	 public static final int attrSet22Index11 = 11;
	 public static final int attrSet22Index12 = 12;
	 public static final int attrSet22Index13 = 13;
	 public static final int attrSet22Index14 = 14;
	 public static final int attrSet22Index15 = 15;
	 public static final int attrSet22Index16 = 16;
	 public static final int attrSet22Index17 = 17;
	 public static final int attrSet22Index18 = 18;
	 public static final int attrSet22Index19 = 19;
	 public static final int attrSet22Index20 = 20;
	 public static final int attrSet22Index21 = 21;
	 public static final int attrSet22Index22 = 22;
	 /**
	  * Nine ids. Only positions 1, 5, 7 and 8 are named.
	  */
	 public static final int[] attrSet23 = new int[]{16842926,16843052,16843053,16843054,16843055,16843056,16843057,2130903886,2130904036};
	 public static final int attrSet23Index1 = 1;
	 public static final int attrSet23Index5 = 5;
	 public static final int attrSet23Index7 = 7;
	 public static final int attrSet23Index8 = 8;
	 /**
	  * Three ids, named at 0 and 2 but not 1. Its first id, 16843126, is also attrSet28[1].
	  */
	 public static final int[] attrSet24 = new int[]{16843126,16843465,2130903840};
	 public static final int attrSet24Index0 = 0;
	 public static final int attrSet24Index2 = 2;
	 /**
	  * A single id, with no constant for it.
	  */
	 public static final int[] attrSet25 = new int[]{2130904025};
	 /**
	  * Two ids, both named.
	  */
	 public static final int[] attrSet26 = new int[]{2130903842,2130903848};
	 public static final int attrSet26Index0 = 0;
	 public static final int attrSet26Index1 = 1;
	 /**
	  * 17 ids, all named from 0 to 16.
	  */
	 public static final int[] attrSet27 = new int[]{16842970,16843039,16843296,16843364,2130903268,2130903328,2130903390,2130903533,2130903565,2130903626,2130903893,2130903894,2130903954,2130903955,2130904041,2130904050,2130904232};
	 public static final int attrSet27Index0 = 0;
	 public static final int attrSet27Index1 = 1;
	 public static final int attrSet27Index2 = 2;
	 public static final int attrSet27Index3 = 3;
	 public static final int attrSet27Index4 = 4;
	 public static final int attrSet27Index5 = 5;
	 public static final int attrSet27Index6 = 6;
	 public static final int attrSet27Index7 = 7;
	 public static final int attrSet27Index8 = 8;
	 public static final int attrSet27Index9 = 9;
	 public static final int attrSet27Index10 = 10;
	 public static final int attrSet27Index11 = 11;
	 public static final int attrSet27Index12 = 12;
	 public static final int attrSet27Index13 = 13;
	 public static final int attrSet27Index14 = 14;
	 public static final int attrSet27Index15 = 15;
	 public static final int attrSet27Index16 = 16;
	 /**
	  * Five ids, all named. The last id, 2130903880, is also attrSet1[22] and attrSet31[17].
	  */
	 public static final int[] attrSet28 = new int[]{16842930,16843126,16843131,16843362,2130903880};
	 public static final int attrSet28Index0 = 0;
	 public static final int attrSet28Index1 = 1;
	 public static final int attrSet28Index2 = 2;
	 public static final int attrSet28Index3 = 3;
	 public static final int attrSet28Index4 = 4;
	 /**
	  * 14 ids, with no index constants declared for them.
	  */
	 public static final int[] attrSet29 = new int[]{16843044,16843045,16843074,2130903980,2130904011,2130904052,2130904053,2130904055,2130904161,2130904162,2130904163,2130904201,2130904208,2130904209};
	 /**
	  * 16 ids. Positions 6 to 9 have no constants, and every other position does.
	  */
	 public static final int[] attrSet30 = new int[]{16842901,16842902,16842903,16842904,16842906,16842907,16843105,16843106,16843107,16843108,16843692,16844165,2130903517,2130903526,2130904088,2130904143};
	 public static final int attrSet30Index0 = 0;
	 public static final int attrSet30Index1 = 1;
	 public static final int attrSet30Index2 = 2;
	 public static final int attrSet30Index3 = 3;
	 public static final int attrSet30Index4 = 4;
	 public static final int attrSet30Index5 = 5;
	 public static final int attrSet30Index10 = 10;
	 public static final int attrSet30Index11 = 11;
	 public static final int attrSet30Index12 = 12;
	 public static final int attrSet30Index13 = 13;
	 public static final int attrSet30Index14 = 14;
	 public static final int attrSet30Index15 = 15;
	 /**
	  * 30 ids at positions 0 to 29, all named except position 1.
	  */
	 public static final int[] attrSet31 = new int[]{16842927,16843072,2130903173,2130903276,2130903277,2130903338,2130903339,2130903340,2130903341,2130903342,2130903343,2130903722,2130903724,2130903770,2130903778,2130903822,2130903823,2130903880,2130904042,2130904044,2130904045,2130904175,2130904179,2130904180,2130904181,2130904182,2130904183,2130904184,2130904186,2130904187};
	 public static final int attrSet31Index0 = 0;
	 public static final int attrSet31Index2 = 2;
	 public static final int attrSet31Index3 = 3;
	 public static final int attrSet31Index4 = 4;
	 public static final int attrSet31Index5 = 5;
	 public static final int attrSet31Index6 = 6;
	 public static final int attrSet31Index7 = 7;
	 public static final int attrSet31Index8 = 8;
	 public static final int attrSet31Index9 = 9;
	 public static final int attrSet31Index10 = 10;
	 public static final int attrSet31Index11 = 11;
	 public static final int attrSet31Index12 = 12;
	 public static final int attrSet31Index13 = 13;
	 public static final int attrSet31Index14 = 14;
	 public static final int attrSet31Index15 = 15;
	 public static final int attrSet31Index16 = 16;
	 public static final int attrSet31Index17 = 17;
	 public static final int attrSet31Index18 = 18;
	 public static final int attrSet31Index19 = 19;
	 public static final int attrSet31Index20 = 20;
	 public static final int attrSet31Index21 = 21;
	 public static final int attrSet31Index22 = 22;
	 public static final int attrSet31Index23 = 23;
	 public static final int attrSet31Index24 = 24;
	 public static final int attrSet31Index25 = 25;
	 public static final int attrSet31Index26 = 26;
	 public static final int attrSet31Index27 = 27;
	 public static final int attrSet31Index28 = 28;
	 public static final int attrSet31Index29 = 29;
	 /**
	  * Five ids. Only the first and last positions are named.
	  */
	 public static final int[] attrSet32 = new int[]{16842752,16842970,2130903844,2130903847,2130904153};
	 public static final int attrSet32Index0 = 0;
	 public static final int attrSet32Index4 = 4;
	 /**
	  * Three ids, all named.
	  */
	 public static final int[] attrSet33 = new int[]{16842964,2130903119,2130903120};
	 public static final int attrSet33Index0 = 0;
	 public static final int attrSet33Index1 = 1;
	 public static final int attrSet33Index2 = 2;
	 /**
	  * Three ids, all named.
	  */
	 public static final int[] attrSet34 = new int[]{16842960,16842994,16842995};
	 public static final int attrSet34Index0 = 0;
	 public static final int attrSet34Index1 = 1;
	 public static final int attrSet34Index2 = 2;
	 /**
	  * Empty public constructor: every member is static, so an instance carries nothing.
	  */
	 public AttrIds()
	 {
	 }
}
