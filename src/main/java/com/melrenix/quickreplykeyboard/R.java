package com.melrenix.quickreplykeyboard;

public final class R {
    private R() {}

    public static final class color {
        public static final int black = 0x7f050021;
        public static final int colorPrimary = 0x7f050032;
        public static final int colorPrimaryDark = 0x7f050033;
        public static final int colorPrimaryLight = 0x7f050034;
        public static final int dark_blue = 0x7f050040;
        public static final int dark_green = 0x7f050041;
        public static final int delete_color = 0x7f050042;
        public static final int ic_launcher_background = 0x7f050073;
        public static final int iconblue = 0x7f050074;
        public static final int purple_200 = 0x7f050265;
        public static final int purple_500 = 0x7f050266;
        public static final int purple_700 = 0x7f050267;
        public static final int teal_200 = 0x7f050274;
        public static final int teal_700 = 0x7f050275;
        public static final int white = 0x7f050278;

        private color() {}
    }

    public static final class drawable {
        public static final int a = 0x7f070023;
        public static final int b = 0x7f070077;
        public static final int baseline_add_24 = 0x7f070078;
        public static final int baseline_backspace_24_remove = 0x7f070079;
        public static final int baseline_cached_24 = 0x7f07007a;
        public static final int baseline_delete_24 = 0x7f07007b;
        public static final int baseline_drag_handle_24 = 0x7f07007c;
        public static final int baseline_edit_24 = 0x7f07007d;
        public static final int baseline_keyboard_24_change = 0x7f07007e;
        public static final int baseline_keyboard_hide_24_down = 0x7f07007f;
        public static final int baseline_workspace_premium_24 = 0x7f070080;
        public static final int burron_effect = 0x7f070089;
        public static final int button_border = 0x7f07008a;
        public static final int button_border_1 = 0x7f07008b;
        public static final int button_border_2 = 0x7f07008c;
        public static final int button_border_22 = 0x7f07008d;
        public static final int button_border_3 = 0x7f07008e;
        public static final int button_border_33 = 0x7f07008f;
        public static final int c = 0x7f070090;
        public static final int d = 0x7f0700a4;
        public static final int e = 0x7f0700aa;
        public static final int f = 0x7f0700ab;
        public static final int g = 0x7f0700ac;
        public static final int ic_baseline_settings_24 = 0x7f0700af;
        public static final int ic_launcher_foreground = 0x7f0700b2;
        public static final int inst = 0x7f0700ba;
        public static final int keyboard_bg = 0x7f0700bb;

        private drawable() {}
    }

    public static final class font {
        public static final int sgbold = 0x7f080000;
        public static final int sgregu = 0x7f080001;

        private font() {}
    }

    public static final class id {
        public static final int actionid = 0x7f090044;
        public static final int adView = 0x7f090047;
        public static final int adViewmain = 0x7f090048;
        public static final int adViewset = 0x7f090049;
        public static final int adcreate = 0x7f09004a;
        public static final int adlinearid = 0x7f09004e;
        public static final int btnid = 0x7f09006f;
        public static final int constraintLayout = 0x7f09008a;
        public static final int corrdinatorid = 0x7f090091;
        public static final int dragdropid = 0x7f0900b6;
        public static final int enabklid = 0x7f0900bf;
        public static final int fab3 = 0x7f0900c7;
        public static final int idchange = 0x7f0900eb;
        public static final int iddelete = 0x7f0900ec;
        public static final int idhide = 0x7f0900ed;
        public static final int idremove = 0x7f0900ee;
        public static final int idspace = 0x7f0900ef;
        public static final int imgvtickid = 0x7f0900f4;
        public static final int item1id = 0x7f0900fc;
        public static final int ivcolorid = 0x7f0900fe;
        public static final int ivediid = 0x7f0900ff;
        public static final int linearLayout = 0x7f09010b;
        public static final int linearLayout2 = 0x7f09010c;
        public static final int mainrecyclerview = 0x7f09010f;
        public static final int progressBar = 0x7f090170;
        public static final int recyclerid = 0x7f090176;
        public static final int saveid = 0x7f090180;
        public static final int titleid = 0x7f0901de;
        public static final int tvdesid = 0x7f0901eb;
        public static final int tvfeatureid = 0x7f0901ec;
        public static final int tvnameid = 0x7f0901ed;
        public static final int tvtitleid = 0x7f0901ee;
        public static final int versionid = 0x7f0901f4;

        private id() {}
    }

    public static final class layout {
        public static final int activity_create_key = 0x7f0c001c;
        public static final int activity_instructions = 0x7f0c001d;
        public static final int activity_main = 0x7f0c001e;
        public static final int activity_settings = 0x7f0c001f;
        public static final int button_card = 0x7f0c0023;
        public static final int home_card = 0x7f0c0034;
        public static final int key_layout = 0x7f0c0035;
        public static final int purchase_selection = 0x7f0c006c;

        private layout() {}
    }

    public static final class menu {
        public static final int home_menu = 0x7f0e0000;

        private menu() {}
    }

    public static final class mipmap {
        public static final int ic_launcher = 0x7f0f0000;
        public static final int ic_launcher_foreground = 0x7f0f0001;
        public static final int ic_launcher_round = 0x7f0f0002;

        private mipmap() {}
    }

    public static final class string {
        public static final int app_name = 0x7f11001c;
        public static final int create_key = 0x7f11003b;

        private string() {}
    }

    public static final class style {
        public static final int Theme_QuickReplyKeyboard = 0x7f120249;

        private style() {}
    }

    public static final class xml {
        public static final int method = 0x7f140001;

        private xml() {}
    }
}
