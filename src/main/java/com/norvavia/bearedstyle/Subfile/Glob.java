package com.norvavia.bearedstyle.Subfile;

/**
 * This holds state shared between screens.
 */
public class Glob {

    /**
     * The sticker category that StickersActivity shows: 1 beards, 2 caps, 3 goggles,
     * 4 moustaches, 5 stickers.
     */
    public static int isClick;
}
