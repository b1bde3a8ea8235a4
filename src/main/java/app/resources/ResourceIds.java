package app.resources;

/**
 * Every constant here is a compile-time int, so callers copy its value in at compile time;
 * changing one means recompiling every class that reads it.
 */
public final class ResourceIds {
    /**
     * Private constructors here and in each nested class keep these constant holders from being
     * instantiated.
     */
    private ResourceIds() {}

    public static final class Attr {
        private Attr() {}

        public static final int attrA = 2130968628;
        public static final int attrB = 2130969193;
        public static final int attrC = 2130969195;
        public static final int attrD = 2130969196;
        public static final int attrE = 2130969197;
        public static final int attrF = 2130969198;
        public static final int attrG = 2130969199;
        public static final int attrH = 2130969200;
        public static final int attrI = 2130969202;
        public static final int attrJ = 2130969203;
        public static final int attrK = 2130969204;
        public static final int attrL = 2130970058;
    }

    public static final class Color2 {
        private Color2() {}

        /**
         * Each group keeps its ids in its own band, for example Color2 from 2131100922 to
         * 2131100952 and Dimen from 2131165350 to 2131166528.
         */
        public static final int colorA = 2131100922;
        public static final int colorB = 2131100923;
        public static final int colorC = 2131100950;
        public static final int colorD = 2131100952;
    }

    public static final class Dimen {
        private Dimen() {}

        public static final int dimenA = 2131165350;
        public static final int dimenB = 2131165351;
        public static final int dimenC = 2131165352;
        public static final int dimenD = 2131165353;
        public static final int dimenE = 2131165354;
        public static final int dimenF = 2131165355;
        public static final int dimenG = 2131165356;
        public static final int dimenH = 2131166514;
        public static final int dimenI = 2131166515;
        public static final int dimenJ = 2131166516;
        public static final int dimenK = 2131166517;
        public static final int dimenL = 2131166518;
        public static final int dimenM = 2131166519;
        public static final int dimenN = 2131166520;
        public static final int dimenO = 2131166521;
        public static final int dimenP = 2131166522;
        public static final int dimenQ = 2131166523;
        public static final int dimenR = 2131166524;
        public static final int dimenS = 2131166525;
        public static final int dimenT = 2131166526;
        public static final int dimenU = 2131166527;
        public static final int dimenV = 2131166528;
    }

    public static final class Drawable2 {
        private Drawable2() {}

        public static final int drawableA = 2131231645;
        public static final int drawableB = 2131231646;
        public static final int drawableC = 2131231647;
        public static final int drawableD = 2131231648;
        public static final int drawableE = 2131231649;
        public static final int drawableF = 2131231650;
        public static final int drawableG = 2131231651;
        public static final int drawableH = 2131231652;
        public static final int drawableI = 2131231653;
        public static final int drawableJ = 2131231654;
        public static final int drawableK = 2131231655;
        public static final int drawableL = 2131231656;
    }

    public static final class Id {
        private Id() {}

        /**
         * idExtraA and idExtraB come before idA although their values are larger; the declaration
         * order of these independent constants has no effect.
         */
        public static final int idExtraA = 2131363650;
        public static final int idExtraB = 2131363651;
        public static final int idA = 2131361853;
        public static final int idB = 2131361855;
        public static final int idC = 2131361856;
        public static final int idD = 2131361862;
        public static final int idE = 2131361863;
        public static final int idF = 2131361930;
        public static final int idG = 2131361982;
        public static final int idH = 2131362168;
        public static final int idI = 2131362566;
        public static final int idJ = 2131362653;
        public static final int idK = 2131362655;
        public static final int idL = 2131362668;
        public static final int idM = 2131362682;
        public static final int idN = 2131362714;
        public static final int idO = 2131362715;
        public static final int idP = 2131363065;
        public static final int idQ = 2131363076;
        public static final int idR = 2131363077;
        public static final int idS = 2131363078;
        public static final int idT = 2131363382;
        public static final int idU = 2131363384;
        public static final int idV = 2131363602;
        public static final int idW = 2131363603;
        public static final int idX = 2131363604;
        public static final int idY = 2131363609;
        public static final int idZ = 2131363610;
    }

    public static final class Layout2 {
        private Layout2() {}

        public static final int layoutA = 2131427409;
    }

    public static final class Str {
        private Str() {}

        public static final int stringA = 2131558743;
        public static final int stringB = 2131558744;
        public static final int stringC = 2131558751;
        public static final int stringD = 2131558752;
        public static final int stringE = 2131558756;
        public static final int stringF = 2131558757;
    }

    public static final class Animator2 {
        private Animator2() {}

        public static final int animatorA = 2131822021;
    }

    public static final class Style {
        private Style() {}

        public static final int styleA = 2131886554;
        public static final int styleB = 2131886555;
        public static final int styleC = 2131886557;
        public static final int styleD = 2131886560;
        public static final int styleE = 2131886562;
        public static final int styleF = 2131886992;
        public static final int styleG = 2131886993;
    }

    public static final class Styleable {
        private Styleable() {}

        /**
         * indexA to indexL take 0 to 11, one value per entry of the twelve-entry attrsZ; they are
         * positions, not ids.
         */
        public static final int indexA = 0;
        public static final int indexB = 1;
        public static final int indexC = 2;
        public static final int indexD = 3;
        public static final int indexE = 4;
        public static final int indexF = 5;
        public static final int indexG = 6;
        public static final int indexH = 7;
        public static final int indexI = 8;
        public static final int indexJ = 9;
        public static final int indexK = 10;
        public static final int indexL = 11;
        /**
         * styleIndexB to styleIndexF run 0 to 4, matching the five entries of attrsA.
         */
        public static final int styleIndexB = 0;
        public static final int styleIndexC = 1;
        public static final int styleIndexD = 2;
        public static final int styleIndexE = 3;
        public static final int styleIndexF = 4;
        /**
         * styleIndexH to styleIndexN run 0 to 6, matching the seven entries of attrsG.
         */
        public static final int styleIndexH = 0;
        public static final int styleIndexI = 1;
        public static final int styleIndexJ = 2;
        public static final int styleIndexK = 3;
        public static final int styleIndexL = 4;
        public static final int styleIndexM = 5;
        public static final int styleIndexN = 6;
        /**
         * styleIndexP to styleIndexY run 0 to 9 across the ten entries of attrsO; styleIndexU is
         * 5, the position that holds attrB's value 2130969193.
         */
        public static final int styleIndexP = 0;
        public static final int styleIndexQ = 1;
        public static final int styleIndexR = 2;
        public static final int styleIndexS = 3;
        public static final int styleIndexT = 4;
        public static final int styleIndexU = 5;
        public static final int styleIndexV = 6;
        public static final int styleIndexW = 7;
        public static final int styleIndexX = 8;
        public static final int styleIndexY = 9;
        /**
         * indexN and indexO, 0 and 1, cover the two entries of attrsM.
         */
        public static final int indexN = 0;
        public static final int indexO = 1;

        /**
         * Every array is in ascending numeric order, and inserting an entry shifts the position of
         * every later one, so the index constants above would need renumbering. Position 3 holds
         * attrA's value 2130968628.
         */
        public static final int[] attrsA = {
            0x010101a5, 0x0101031f, 0x01010647,
            2130968628, 2130969311
        };
        /**
         * Positions 0 to 5 hold the values of attrC to attrH, 2130969195 to 2130969200.
         */
        public static final int[] attrsG = {
            2130969195, 2130969196, 2130969197,
            2130969198, 2130969199, 2130969200,
            2130969201
        };
        /**
         * The hex entries come first because they are numerically smaller than the ids from
         * 2130969193 upward that follow them.
         */
        public static final int[] attrsO = {
            0x01010532, 0x01010533, 0x0101053f,
            0x0101056f, 0x01010570, 2130969193,
            2130969202, 2130969203, 2130969204,
            2130970058
        };
        public static final int[] attrsZ = {
            0x0101019d, 0x0101019e, 0x010101a1,
            0x010101a2, 0x010101a3, 0x010101a4,
            0x01010201, 0x0101020b, 0x01010510,
            0x01010511, 0x01010512, 0x01010513
        };
        public static final int[] attrsM = {
            0x010101a5, 0x01010514
        };
    }
}
