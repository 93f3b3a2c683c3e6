package com.velmezo.smartcat;

public final class R {
    public static final class attr {
        public static final int buttonBarButtonStyle = 0x7f010001;
        public static final int buttonBarStyle = 0x7f010000;
    }
    public static final class color {
        public static final int black_overlay = 0x7f040001;
        public static final int transparent = 0x7f040000;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f050000;
        public static final int activity_vertical_margin = 0x7f050001;
    }
    public static final class drawable {
        public static final int block = 0x7f020000;
        public static final int block07 = 0x7f020001;
        public static final int block071 = 0x7f020002;
        public static final int block072 = 0x7f020003;
        public static final int block073 = 0x7f020004;
        public static final int block074 = 0x7f020005;
        public static final int block075 = 0x7f020006;
        public static final int block076 = 0x7f020007;
        public static final int block077 = 0x7f020008;
        public static final int block078 = 0x7f020009;
        public static final int block079 = 0x7f02000a;
        public static final int block1 = 0x7f02000b;
        public static final int block11 = 0x7f02000c;
        public static final int block2 = 0x7f02000d;
        public static final int block3 = 0x7f02000e;
        public static final int block4 = 0x7f02000f;
        public static final int block5 = 0x7f020010;
        public static final int block6 = 0x7f020011;
        public static final int block7 = 0x7f020012;
        public static final int block8 = 0x7f020013;
        public static final int block9 = 0x7f020014;
        public static final int blue = 0x7f02005a;
        public static final int bottom = 0x7f020015;
        public static final int cat = 0x7f020016;
        public static final int cat01 = 0x7f020017;
        public static final int cat02 = 0x7f020018;
        public static final int cat03 = 0x7f020019;
        public static final int cat05 = 0x7f02001a;
        public static final int cat06 = 0x7f02001b;
        public static final int catlife = 0x7f02001c;
        public static final int catmove = 0x7f02001d;
        public static final int catmove1 = 0x7f02001e;
        public static final int darkgray = 0x7f020058;
        public static final int eagle = 0x7f02001f;
        public static final int eagle01 = 0x7f020020;
        public static final int eagle02 = 0x7f020021;
        public static final int eagle03 = 0x7f020022;
        public static final int eagle05 = 0x7f020023;
        public static final int endlogo = 0x7f020024;
        public static final int fish = 0x7f020025;
        public static final int fly = 0x7f020026;
        public static final int fly01 = 0x7f020027;
        public static final int fly02 = 0x7f020028;
        public static final int frog = 0x7f020029;
        public static final int frog01 = 0x7f02002a;
        public static final int frog02 = 0x7f02002b;
        public static final int heart = 0x7f02002c;
        public static final int heart1 = 0x7f02002d;
        public static final int help = 0x7f02002e;
        public static final int hinteagle = 0x7f02002f;
        public static final int hinteagle1 = 0x7f020030;
        public static final int hintmouse = 0x7f020031;
        public static final int hintmouse1 = 0x7f020032;
        public static final int hintsnake = 0x7f020033;
        public static final int hintsnake1 = 0x7f020034;
        public static final int ic_launcher = 0x7f020035;
        public static final int icon = 0x7f020036;
        public static final int iexit = 0x7f020037;
        public static final int ihelp = 0x7f020038;
        public static final int iplay = 0x7f020039;
        public static final int level1 = 0x7f02003a;
        public static final int levelall1 = 0x7f02003b;
        public static final int levelall2 = 0x7f02003c;
        public static final int levelall3 = 0x7f02003d;
        public static final int leveltitle = 0x7f02003e;
        public static final int lvl = 0x7f02003f;
        public static final int missiontmp = 0x7f020040;
        public static final int mouse = 0x7f020041;
        public static final int mouse01 = 0x7f020042;
        public static final int mouse02 = 0x7f020043;
        public static final int mouseeat = 0x7f020044;
        public static final int mouseeat1 = 0x7f020045;
        public static final int n1 = 0x7f020046;
        public static final int n2 = 0x7f020047;
        public static final int n3 = 0x7f020048;
        public static final int n4 = 0x7f020049;
        public static final int n5 = 0x7f02004a;
        public static final int n6 = 0x7f02004b;
        public static final int n7 = 0x7f02004c;
        public static final int play = 0x7f02004d;
        public static final int snake = 0x7f02004e;
        public static final int snake01 = 0x7f02004f;
        public static final int snake02 = 0x7f020050;
        public static final int snake05 = 0x7f020051;
        public static final int star = 0x7f020052;
        public static final int startlogo = 0x7f020053;
        public static final int takefly = 0x7f020054;
        public static final int takefrog = 0x7f020055;
        public static final int topbar = 0x7f020056;
        public static final int tree = 0x7f020057;
        public static final int white = 0x7f020059;
    }
    public static final class id {
        public static final int google_ad = 0x7f090002;
        public static final int logoLayout = 0x7f090000;
        public static final int mainLayout = 0x7f090001;
        public static final int action_settings = 0x7f090003;
    }
    public static final class layout {
        public static final int logo = 0x7f030000;
        public static final int main = 0x7f030001;
    }
    public static final class menu {
        public static final int mainte = 0x7f080000;
    }
    public static final class string {
        public static final int OOM = 0x7f060022;
        public static final int action_settings = 0x7f06000c;
        public static final int app_name = 0x7f060007;
        public static final int backtolevelmenu = 0x7f060020;
        public static final int cat = 0x7f06001b;
        public static final int catbody = 0x7f060016;
        public static final int catintro = 0x7f060026;
        public static final int catintrodes = 0x7f060027;
        public static final int com_name = 0x7f06000a;
        public static final int congr = 0x7f06000e;
        public static final int desc = 0x7f06000b;
        public static final int dummy_button = 0x7f060004;
        public static final int dummy_content = 0x7f060005;
        public static final int eagle = 0x7f06001c;
        public static final int eagleintro = 0x7f06002a;
        public static final int eagleintrodes = 0x7f06002b;
        public static final int exit_button = 0x7f060009;
        public static final int fail = 0x7f060001;
        public static final int fish = 0x7f06003c;
        public static final int fly = 0x7f060013;
        public static final int flyintro = 0x7f060032;
        public static final int flyintrodes = 0x7f060033;
        public static final int flymeeteagle = 0x7f06003a;
        public static final int frog = 0x7f060014;
        public static final int frogintro = 0x7f060034;
        public static final int frogintrodes = 0x7f060035;
        public static final int frogmeetsnake = 0x7f06003b;
        public static final int gamerule = 0x7f060036;
        public static final int got = 0x7f06001e;
        public static final int gotmouse = 0x7f060025;
        public static final int grassdoneintro = 0x7f060030;
        public static final int grassdoneintrodes = 0x7f060031;
        public static final int grassintro = 0x7f06002e;
        public static final int grassintrodes = 0x7f06002f;
        public static final int hello = 0x7f060006;
        public static final int helpdesc = 0x7f060037;
        public static final int hurt = 0x7f06001d;
        public static final int level = 0x7f060023;
        public static final int meet = 0x7f060017;
        public static final int mission = 0x7f06000d;
        public static final int mouse = 0x7f060018;
        public static final int mouseintro = 0x7f060028;
        public static final int mouseintrodes = 0x7f060029;
        public static final int move = 0x7f060021;
        public static final int next = 0x7f060012;
        public static final int no = 0x7f060010;
        public static final int ok = 0x7f060015;
        public static final int one = 0x7f06001f;
        public static final int pass = 0x7f060003;
        public static final int pity = 0x7f060002;
        public static final int quit = 0x7f060000;
        public static final int rat = 0x7f060019;
        public static final int retry = 0x7f060011;
        public static final int snake = 0x7f06001a;
        public static final int snakeintro = 0x7f06002c;
        public static final int snakeintrodes = 0x7f06002d;
        public static final int start_button = 0x7f060008;
        public static final int takefish = 0x7f06003d;
        public static final int takefly = 0x7f060038;
        public static final int takefrog = 0x7f060039;
        public static final int unit = 0x7f060024;
        public static final int yes = 0x7f06000f;
    }
    public static final class style {
        public static final int AppBaseTheme = 0x7f070000;
        public static final int AppTheme = 0x7f070001;
        public static final int ButtonBar = 0x7f070003;
        public static final int ButtonBarButton = 0x7f070004;
        public static final int FullscreenActionBarStyle = 0x7f070005;
        public static final int FullscreenTheme = 0x7f070002;
    }
    public static final class styleable {
        public static final int[] ButtonBarContainerTheme = {
            0x7f010000, 0x7f010001
        };
        public static final int ButtonBarContainerTheme_buttonBarButtonStyle = 1;
        public static final int ButtonBarContainerTheme_buttonBarStyle = 0;
    }
}
