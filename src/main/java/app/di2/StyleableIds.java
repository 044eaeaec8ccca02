/*
 * Static int arrays for attribute lookups, with the literal values kept as given. Three arrays are
 * empty, and idsJ and idsR hold identical values but are distinct objects. The last two fields
 * point at the generated R.styleable arrays themselves rather than holding copies.
 */
package app.di2;

public abstract class StyleableIds {
    public static final int[] emptyIdsA = {};
    public static final int[] idsB = {2130968827};
    public static final int[] emptyIdsC = {};
    public static final int[] idsD = {2130969235, 2130969520, 2130970030, 2130970109};

    public static final int[] idsE = {2130969263, 2130969878, 2130970030};

    public static final int[] idsF = {2130968751, 2130969263, 2130969871, 2130970030, 2130970049};

    public static final int[] idsG = {2130969102};

    public static final int[] idsH = {2130968977, 2130968979, 2130969210, 2130969727};

    public static final int[] idsI = {2130969657, 2130969658, 2130969659};

    public static final int[] idsJ = {2130968854, 2130968900};

    public static final int[] idsK = {2130968753, 2130968754, 2130969691, 2130970109, 2130970110};

    public static final int[] idsL = {2130969263, 2130970030};

    public static final int[] idsM = {2130969878, 2130969891, 2130970030};

    public static final int[] idsN = {2130969284, 2130970030, 2130970095};

    public static final int[] idsO = {2130969269, 2130969284, 2130970048};

    public static final int[] idsP = {2130970030, 2130970109, 2130970111};

    public static final int[] idsQ = {2130969247, 2130970030};

    public static final int[] idsR = {2130968854, 2130968900};

    public static final int[] idsS = {2130970098};

    /**
     * Same array reference as R.styleable.SelectEmojiView, so a write through either name is seen
     * by both.
     */
    public static final int[] SelectEmojiView = fasteasy.dailyburn.fastingtracker.R.styleable.SelectEmojiView;

    public static final int[] SelectView = fasteasy.dailyburn.fastingtracker.R.styleable.SelectView;
}
