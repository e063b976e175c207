/*
 * Holds program-wide settings as public static fields: a pause flag, a 240 by 320 screen size, two
 * state codes, a list of sprite ids, a table pairing image file names with digit strings, and a
 * sound flag. Every field except the two arrays is non-final, so any code can change these values
 * at run time and every reader sees the change.
 */
package com.bf.assets;

public final class GameConstants {

    /**
     * Starts false, and nothing here sets it, so whatever pauses the program must both set and
     * clear it.
     */
    public static boolean paused = false;

    /**
     * Portrait layout, 240 pixels wide by 320 tall; both are mutable, so a copy taken earlier will
     * not follow later changes.
     */
    public static int screenWidth = 240;
    public static int screenHeight = 320;

    /**
     * The codes 0 and 1 are plain mutable ints, so giving one the other's value would make the two
     * states indistinguishable.
     */
    public static int stateIdle = 0;
    public static int stateActive = 1;

    /**
     * Being final fixes only the array reference; its seven ascending entries can still be
     * overwritten in place.
     */
    public static final int[] spriteIds = new int[]{
         0, 6, 8, 26, 27, 29, 30
    };

    /**
     * Entries alternate a file name and a digit string, so entry 2k is a name and entry 2k+1 its
     * paired value, which a reader must parse as a number; the length must stay even. Names follow
     * string order rather than numeric order (11.png before 110.png, 199.png before 2.png), so a
     * new pair belongs where string comparison places it.
     */
    public static final String[] imageEntries = new String[]{
            "0.png", "9453", "1.png", "5435", "10.png", "1466", "11.png", "1618", "110.png", "455", "111.png", "428",
            "112.png", "420", "113.png", "406", "114.png", "552", "115.png", "528", "116.png", "512", "117.png", "502",
            "118.png", "258", "119.png", "243", "12.png", "1313", "120.png", "246", "121.png", "822", "122.png", "986",
            "123.png", "1081", "124.png", "537", "125.png", "599", "126.png", "563", "127.png", "1240", "128.png",
            "1544",
            "129.png", "1287", "13.png", "1269", "130.png", "601", "131.png", "1916", "132.png", "653", "133.png",
            "245",
            "135.png", "5650", "136.png", "6123", "139.png", "1053", "14.png", "1255", "140.png", "1751", "143.png",
            "1262", "144.png", "1870", "145.png", "575", "146.png", "274", "147.png", "207", "148.png", "213",
            "149.png",
            "789", "15.png", "339", "150.png", "837", "152.png", "776", "153.png", "858", "155.png", "579", "156.png",
            "869", "158.png", "899", "159.png", "1087", "16.png", "350", "161.png", "752", "162.png", "903", "164.png",
            "712", "165.png", "784", "167.png", "710", "168.png", "935", "17.png", "488", "170.png", "993", "171.png",
            "1348", "173.png", "2632", "175.png", "299", "176.png", "549", "177.png", "743", "178.png", "1003",
            "179.png",
            "960", "18.png", "479", "180.png", "672", "181.png", "674", "182.png", "1318", "183.png", "1496", "184.png",
            "6803", "185.png", "5123", "186.png", "2318", "187.png", "1109", "188.png", "891", "189.png", "901",
            "19.png",
            "785", "190.png", "4406", "191.png", "169", "192.png", "849", "193.png", "367", "194.png", "312", "195.png",
            "426", "196.png", "352", "197.png", "378", "198.png", "324", "199.png", "385", "2.png", "6168", "20.png", "734",
            "200.png", "413", "21.png", "755", "22.png", "764", "23.png", "685", "24.png", "745", "25.png", "712",
            "26.png",
            "281", "27.png", "521", "28.png", "177", "29.png", "240", "3.png", "26651", "30.png", "176", "31.png", "371",
            "34.png", "317", "35.png", "280", "36.png", "154", "37.png", "387", "38.png", "386", "39.png", "5860", "4.png",
            "239", "40.png", "6174", "41.png", "5680", "42.png", "5421", "43.png", "5064", "44.png", "6203", "45.png",
            "4321",
            "46.png", "5443", "47.png", "25396", "50.png", "130", "51.png", "372", "52.png", "738", "53.png", "1380",
            "57.png", "242", "58.png", "460", "59.png", "1483", "6.png", "499", "60.png", "1257", "61.png", "280",
            "62.png", "463", "63.png", "637", "64.png", "22571", "65.png", "24221", "66.png", "20706", "67.png", "17597",
            "68.png", "23149", "69.png", "20027", "70.png", "12807", "71.png", "14944", "72.png", "7831", "73.png",
            "7287",
            "74.png", "7332", "75.png", "7201", "76.png", "5314", "77.png", "7118", "78.png", "6315", "79.png", "7722",
            "8.png", "187", "80.png", "1843", "88.png", "191", "89.png", "392", "9.png", "1058", "90.png", "275", "91.png",
            "222", "92.png", "378", "93.png", "357"
    };

    /**
     * Sound starts enabled; like the other flags it is a plain mutable static.
     */
    public static boolean soundEnabled = true;

}
