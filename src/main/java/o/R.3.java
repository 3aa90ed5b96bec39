package o;

public final class R {
   public static final class attr {
      public static final int attr_7f04027f = 2130969215;
      public static final int attr_7f0401d7 = 2130969047;
      public static final int attr_7f0404f5 = 2130969845;
      public static final int attr_7f0404f3 = 2130969843;
      public static final int attr_7f04025d = 2130969181;
      public static final int attr_7f0404f6 = 2130969846;
      public static final int attr_7f040197 = 2130968983;
      public static final int attr_7f040285 = 2130969221;
      public static final int attr_7f0404f1 = 2130969841;
      public static final int attr_7f0405ba = 2130970042;
      public static final int attr_7f0404ef = 2130969839;
      public static final int attr_7f0404f7 = 2130969847;
      public static final int attr_7f0405b9 = 2130970041;
      public static final int attr_7f040542 = 2130969922;
   }

   public static final class bool {
      public static final int bool_7f0602f4 = 2131100404;
   }

   public static final class dimen {
      public static final int dimen_7f150190 = 2132083088;
   }

   public static final class id {
      public static final int id_7f0b049b = 2131428507;
      public static final int id_7f0b04ec = 2131428588;
      public static final int id_7f0b051b = 2131428635;
      public static final int id_7f0b02c8 = 2131428040;
      public static final int id_7f0b04eb = 2131428587;
      public static final int id_7f0b0546 = 2131428678;
   }

   public static final class integer {
      public static final int integer_7f08014b = 2131231051;
   }

   public static final class string {
      public static final int string_7f0e0094 = 2131624084;
      public static final int string_7f0e0171 = 2131624305;
      public static final int string_7f0e016f = 2131624303;
      public static final int string_7f0e0167 = 2131624295;
   }

   public static final class style {
      public static final int style_7f14019a = 2132017562;
      public static final int style_7f14043c = 2132018236;
      public static final int style_7f1400e1 = 2132017377;
      public static final int style_7f1403b4 = 2132018100;
      public static final int style_7f1405ba = 2132018618;
   }

   // Attribute sets, named after their first attribute id, and indices into them.
   public static final class styleable {
      public static final int index30 = 30;
      public static final int index35 = 35;
      public static final int[] attrs_010100da;
      public static final int index2 = 2;
      public static final int index4 = 4;
      public static final int[] attrs_01010199_2;
      public static final int index1 = 1;
      public static final int[] attrs_010101ef_3;
      public static final int index5 = 5;
      public static final int index3 = 3;
      public static final int[] attrs_01010107;
      public static final int[] attrs_010100b3_2;
      public static final int[] attrs_7f0400c4;
      public static final int[] attrs_010101a5;
      public static final int[] attrs_010101f2;
      public static final int index2_2 = 2;
      public static final int index0 = 0;
      public static final int[] attrs_010100b3;
      public static final int index31 = 31;
      public static final int index29 = 29;
      public static final int index3_2 = 3;
      public static final int[] attrs_7f040058;
      public static final int index6 = 6;
      public static final int index9 = 9;
      public static final int index0_2 = 0;
      public static final int index10 = 10;
      public static final int index15 = 15;
      public static final int index3_3 = 3;
      public static final int index21 = 21;
      public static final int index14 = 14;
      public static final int index20 = 20;
      public static final int index19 = 19;
      public static final int index22 = 22;
      public static final int index23 = 23;
      public static final int index26 = 26;
      public static final int index28 = 28;
      public static final int index1_2 = 1;
      public static final int index13 = 13;
      public static final int[] attrs_7f040058_2;
      public static final int index7 = 7;
      public static final int index3_4 = 3;
      public static final int index9_2 = 9;
      public static final int[] attrs_7f040656;
      public static final int[] attrs_7f040043;
      public static final int index11 = 11;
      public static final int index10_2 = 10;
      public static final int index0_3 = 0;
      public static final int index7_2 = 7;
      public static final int[] attrs_7f0402a7;
      public static final int index6_2 = 6;
      public static final int index4_2 = 4;
      public static final int[] attrs_010101ef_2;
      public static final int[] attrs_0101013f;
      public static final int[] emptyAttrs;
      public static final int index4_3 = 4;
      public static final int index5_2 = 5;
      public static final int[] attrs_01010124;
      public static final int index8 = 8;
      public static final int index9_3 = 9;
      public static final int index6_3 = 6;
      public static final int[] attrs_01010532;
      public static final int index5_3 = 5;
      public static final int[] attrs_7f0402e3;
      public static final int[] attrs_01010199;
      public static final int index1_3 = 1;
      public static final int[] attrs_010100f2_4;
      public static final int[] attrs_010100c4;
      public static final int[] attrs_01010003;
      public static final int[] attrs_01010003_2;
      public static final int[] attrs_010100d0_2;
      public static final int[] attrs_010100af_2;
      public static final int[] attrs_0101019d;
      public static final int[] attrs_010100b3_3;
      public static final int[] attrs_010100b2_3;
      public static final int[] attrs_010102ac;
      public static final int[] attrs_010100d4;
      public static final int[] attrs_010100b2;
      public static final int[] attrs_01010095;
      public static final int index6_4 = 6;
      public static final int[] attrs_010100af;
      public static final int[] attrs_01010000;
      public static final int[] attrs_010101a5_2;
      public static final int index11_2 = 11;
      public static final int index4_4 = 4;
      public static final int index6_5 = 6;
      public static final int index3_5 = 3;
      public static final int index0_4 = 0;
      public static final int index17 = 17;
      public static final int index12 = 12;
      public static final int index5_4 = 5;
      public static final int index4_5 = 4;
      public static final int index4_6 = 4;
      public static final int index2_3 = 2;
      public static final int index0_5 = 0;
      public static final int index5_5 = 5;
      public static final int index3_6 = 3;
      public static final int index2_4 = 2;
      public static final int index0_6 = 0;
      public static final int index8_2 = 8;
      public static final int index1_4 = 1;
      public static final int[] attrs_010100ae;
      public static final int[] attrs_01010002;
      public static final int index27 = 27;
      public static final int[] attrs_0101000e;
      public static final int index0_7 = 0;
      public static final int[] attrs_01010034;
      public static final int index7_3 = 7;
      public static final int index2_5 = 2;
      public static final int index0_8 = 0;
      public static final int index3_7 = 3;
      public static final int index9_4 = 9;
      public static final int[] attrs_01010034_2;
      public static final int[] attrs_010100b2_2;
      public static final int index2_6 = 2;
      public static final int[] attrs_010100f2;
      public static final int[] attrs_01010176;
      public static final int[] attrs_7f04059d;
      public static final int[] attrs_7f040035;
      public static final int index1_5 = 1;
      public static final int index0_9 = 0;
      public static final int[] attrs_01010057;
      public static final int index3_8 = 3;
      public static final int[] attrs_010100f2_3;
      public static final int index1_6 = 1;
      public static final int[] attrs_01010002_2;
      public static final int[] attrs_010100f2_2;
      public static final int index18 = 18;
      public static final int index2_7 = 2;
      public static final int[] attrs_01010119;
      public static final int[] attrs_01010142;
      public static final int[] attrs_0101030e;
      public static final int[] attrs_010101ef;
      public static final int index3_9 = 3;
      public static final int index25 = 25;
      public static final int index24 = 24;
      public static final int[] attrs_0101011c_2;
      public static final int index2_8 = 2;
      public static final int index8_3 = 8;
      public static final int index8_4 = 8;
      public static final int index32 = 32;
      public static final int index34 = 34;
      public static final int index7_4 = 7;
      public static final int index1_7 = 1;
      public static final int[] attrs_7f0404aa;
      public static final int index33 = 33;
      public static final int index2_9 = 2;
      public static final int index0_10 = 0;
      public static final int index3_10 = 3;
      public static final int[] attrs_0101011f;
      public static final int index2_10 = 2;
      public static final int[] attrs_010101e7;
      public static final int index1_8 = 1;
      public static final int index0_11 = 0;
      public static final int index2_11 = 2;
      public static final int index1_9 = 1;
      public static final int index5_6 = 5;
      public static final int[] attrs_7f040197;
      public static final int index16 = 16;
      public static final int index2_12 = 2;
      public static final int index1_10 = 1;
      public static final int index3_11 = 3;
      public static final int index1_11 = 1;
      public static final int index4_7 = 4;
      public static final int[] attrs_0101011c;
      public static final int[] attrs_010100d0;

      static {
         int[] values;
         values = new int[]{
            2130968664,
            2130968671,
            2130968672,
            2130969097,
            2130969098,
            2130969099,
            2130969100,
            2130969101,
            2130969102,
            2130969141,
            2130969189,
            2130969191,
            2130969223,
            2130969389,
            2130969396,
            2130969410,
            2130969411,
            2130969415,
            2130969443,
            2130969468,
            2130969633,
            2130969731,
            2130969834,
            2130969855,
            2130969856,
            2130970026,
            2130970029,
            2130970149,
            2130970159
         };
         attrs_7f040058 = values;
         attrs_010100b3 = new int[]{16842931};
         attrs_0101013f = new int[]{16843071};
         emptyAttrs = new int[0];
         attrs_7f040058_2 = new int[]{2130968664, 2130968671, 2130969038, 2130969389, 2130970029, 2130970159};
         attrs_7f0402a7 = new int[]{2130969255, 2130969451};
         attrs_010100f2 = new int[]{
            16842994, 2130968738, 2130968739, 2130969622, 2130969623, 2130969726, 2130969952, 2130969965
         };
         values = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
         attrs_0101011c = values;
         attrs_010100d0 = new int[]{16842960, 16843161};
         attrs_01010199 = new int[]{16843161, 16843849, 16843850, 16843851};
         attrs_01010119 = new int[]{16843033, 2130970001, 2130970147, 2130970148};
         attrs_01010142 = new int[]{16843074, 2130970142, 2130970143, 2130970144};
         attrs_01010034 = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
         attrs_01010034_2 = new int[]{
            16842804,
            2130968654,
            2130968655,
            2130968656,
            2130968657,
            2130968658,
            2130969202,
            2130969203,
            2130969204,
            2130969205,
            2130969207,
            2130969208,
            2130969209,
            2130969210,
            2130969226,
            2130969288,
            2130969314,
            2130969323,
            2130969516,
            2130969614,
            2130970079,
            2130970113
         };
         attrs_01010057 = new int[]{
            16842839,
            16842926,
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
            2130968591,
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
            2130968611,
            2130968616,
            2130968621,
            2130968622,
            2130968623,
            2130968624,
            2130968652,
            2130968700,
            2130968731,
            2130968732,
            2130968733,
            2130968734,
            2130968735,
            2130968741,
            2130968742,
            2130968987,
            2130968996,
            2130969047,
            2130969048,
            2130969049,
            2130969050,
            2130969051,
            2130969052,
            2130969053,
            2130969060,
            2130969061,
            2130969068,
            2130969112,
            2130969177,
            2130969182,
            2130969184,
            2130969192,
            2130969194,
            2130969213,
            2130969214,
            2130969219,
            2130969220,
            2130969222,
            2130969410,
            2130969429,
            2130969618,
            2130969619,
            2130969620,
            2130969621,
            2130969624,
            2130969625,
            2130969626,
            2130969627,
            2130969628,
            2130969629,
            2130969630,
            2130969631,
            2130969632,
            2130969777,
            2130969778,
            2130969779,
            2130969833,
            2130969835,
            2130969863,
            2130969865,
            2130969866,
            2130969867,
            2130969919,
            2130969924,
            2130969929,
            2130969930,
            2130969979,
            2130969980,
            2130970043,
            2130970090,
            2130970092,
            2130970093,
            2130970094,
            2130970096,
            2130970097,
            2130970098,
            2130970099,
            2130970107,
            2130970108,
            2130970161,
            2130970162,
            2130970163,
            2130970164,
            2130970205,
            2130970221,
            2130970222,
            2130970223,
            2130970224,
            2130970225,
            2130970226,
            2130970227,
            2130970228,
            2130970229,
            2130970230
         };
         attrs_0101030e = new int[]{16843534, 2130969929};
         attrs_7f040035 = new int[]{2130968629};
         attrs_010101ef = new int[]{16843247, 16843248, 16843249, 2130969186, 2130970035, 2130970036};
         attrs_010101a5 = new int[]{
            16843173, 16843551, 16844359, 2130968630, 2130969512
         };
         attrs_01010107 = new int[]{16843015, 2130968736, 2130968743, 2130968744};
         attrs_7f0400c4 = new int[]{
            2130968772,
            2130968783,
            2130968784,
            2130968785,
            2130968786,
            2130968810,
            2130968817,
            2130968818,
            2130968819,
            2130968820,
            2130968821,
            2130968822,
            2130968841,
            2130968842,
            2130968848,
            2130968859,
            2130968861,
            2130968862,
            2130968863,
            2130968871,
            2130968872,
            2130968893,
            2130968900,
            2130968901,
            2130968902,
            2130968903,
            2130968904,
            2130969489,
            2130970019
         };
         attrs_010100b3_2 = new int[]{
            16842931, 2130968746, 2130968747, 2130968893, 2130969522, 2130969523, 2130969525, 2130969577, 2130969589, 2130969590
         };
         attrs_010101f2 = new int[]{
            16843250, 16843251, 16843252, 16843253, 16843254, 16843255, 2130969178, 2130969179, 2130969180, 2130969185, 2130969733, 2130969837
         };
         attrs_7f040043 = new int[]{
            2130968643, 2130968645, 2130968678, 2130969046, 2130969206, 2130969328, 2130969978, 2130970126
         };
         attrs_7f040656 = new int[]{2130970198};
         attrs_7f0402e3 = new int[]{2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321};
         attrs_01010532 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969313, 2130969322, 2130969323, 2130969324, 2130970189};
         attrs_01010003 = new int[]{16842755, 16842960, 16842961};
         attrs_01010003_2 = new int[]{16842755, 16842961};
         attrs_0101019d = new int[]{
            16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051
         };
         attrs_010101a5_2 = new int[]{16843173, 16844052};
         attrs_010100af = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130969191, 2130969193, 2130969673, 2130969946};
         attrs_010100b3_3 = new int[]{16842931, 16842996, 16842997, 16843137};
         attrs_010102ac = new int[]{16843436, 16843437};
         attrs_010100b2 = new int[]{16842930, 16843256, 2130969239, 2130969240, 2130970198};
         attrs_0101000e = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
         attrs_01010002 = new int[]{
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
            2130968592,
            2130968612,
            2130968614,
            2130968631,
            2130969096,
            2130969422,
            2130969423,
            2130969744,
            2130969944,
            2130970166
         };
         attrs_010100ae = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969851, 2130970024};
         attrs_010100b2_2 = new int[]{16842930, 16843256, 2130969239, 2130969240};
         attrs_01010176 = new int[]{16843126, 16843465, 2130969765};
         attrs_7f04059d = new int[]{2130970013};
         attrs_01010002_2 = new int[]{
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
            2130968626,
            2130968628,
            2130969164,
            2130969168,
            2130969227,
            2130969228,
            2130969326,
            2130969415,
            2130969420,
            2130969459,
            2130969486,
            2130969518,
            2130969761,
            2130969793,
            2130969928,
            2130969942,
            2130969967,
            2130970034,
            2130970149,
            2130970220
         };
         attrs_010100f2_2 = new int[]{16842994, 16843049, 16843050, 2130968627};
         attrs_010100f2_3 = new int[]{16842994, 16843049, 16843050, 2130968627};
         attrs_010101e7 = new int[]{16843239, 2130969452, 2130969762};
         attrs_0101011f = new int[]{16843039, 16843040, 2130969668, 2130969672};
         attrs_7f040197 = new int[]{
            2130968983,
            2130969181,
            2130969215,
            2130969221,
            2130969839,
            2130969840,
            2130969841,
            2130969842,
            2130969843,
            2130969844,
            2130969845,
            2130969846,
            2130969847,
            2130969922,
            2130970041,
            2130970042
         };
         attrs_7f0404aa = new int[]{2130969770, 2130969776};
         attrs_010100c4 = new int[]{
            16842948,
            16842987,
            16842993,
            16843049,
            16843050,
            2130968748,
            2130968756,
            2130968757,
            2130968783,
            2130968784,
            2130968785,
            2130968786,
            2130968799,
            2130968800,
            2130968801,
            2130968810,
            2130968841,
            2130968842,
            2130968848,
            2130968849,
            2130968871,
            2130968872,
            2130968893,
            2130968897,
            2130968898,
            2130969217,
            2130969218,
            2130969277,
            2130969278,
            2130969279,
            2130969280,
            2130969281,
            2130969521,
            2130969885,
            2130969977,
            2130970002
         };
         attrs_010100da = new int[]{
            16842970,
            16843039,
            16843296,
            16843364,
            2130969031,
            2130969086,
            2130969157,
            2130969330,
            2130969424,
            2130969518,
            2130969860,
            2130969861,
            2130969912,
            2130969913,
            2130970025,
            2130970033,
            2130970211
         };
         attrs_010100f2_4 = new int[]{16842994, 16843062, 2130968620, 2130969697, 2130969921, 2130969949, 2130970192};
         attrs_010100b2_3 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969834};
         attrs_0101011c_2 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
         attrs_01010199_2 = new int[]{16843161};
         attrs_01010124 = new int[]{
            16843044, 16843045, 16843074, 2130969950, 2130969982, 2130970039, 2130970040, 2130970044, 2130970132, 2130970133, 2130970134, 2130970171, 2130970178, 2130970179
         };
         attrs_010101ef_2 = new int[]{16843247, 16843248, 16843249, 16843627, 16843628, 2130969186, 2130970035, 2130970036, 2130970045, 2130970046};
         attrs_010101ef_3 = new int[]{16843247, 16843248, 16843249, 16843627, 16843628, 2130969186, 2130970035, 2130970036, 2130970045, 2130970046};
         attrs_01010095 = new int[]{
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
            16843660,
            16843692,
            16844165,
            2130968795,
            2130968796,
            2130969314,
            2130969323,
            2130970079,
            2130970113
         };
         attrs_010100af_2 = new int[]{
            16842927,
            16842964,
            16843072,
            16843087,
            2130968737,
            2130968772,
            2130968783,
            2130968784,
            2130968785,
            2130968786,
            2130968805,
            2130968810,
            2130968841,
            2130968842,
            2130968848,
            2130968871,
            2130968872,
            2130968893,
            2130969040,
            2130969041,
            2130969097,
            2130969098,
            2130969099,
            2130969100,
            2130969101,
            2130969102,
            2130969633,
            2130969634,
            2130969666,
            2130969690,
            2130969728,
            2130969729,
            2130969834,
            2130970026,
            2130970027,
            2130970028,
            2130970149,
            2130970151,
            2130970152,
            2130970153,
            2130970154,
            2130970155,
            2130970156,
            2130970157,
            2130970158
         };
         attrs_01010000 = new int[]{
            16842752,
            16842964,
            16842970,
            2130968748,
            2130968756,
            2130968757,
            2130968772,
            2130968783,
            2130968784,
            2130968785,
            2130968786,
            2130968810,
            2130968841,
            2130968842,
            2130968848,
            2130968859,
            2130968861,
            2130968862,
            2130968863,
            2130968871,
            2130968872,
            2130968893,
            2130968897,
            2130968898,
            2130968900,
            2130968901,
            2130968902,
            2130968903,
            2130968904,
            2130969772,
            2130969775,
            2130970124
         };
         attrs_010100d4 = new int[]{16842964, 2130968673, 2130968674};
         values = new int[]{16842960, 16842994, 16842995};
         attrs_010100d0_2 = values;
      }
   }
}
