package com.solrivex.mobile.view.passcode;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int tremble_horizontal = 2130771987;

        private anim() {
        }
    }

    public static final class attr {
        public static final int indicator_animation = 2130903312;
        public static final int indicator_background = 2130903313;
        public static final int indicator_background_active = 2130903314;
        public static final int indicator_length = 2130903315;
        public static final int indicator_level = 2130903316;
        public static final int indicator_margin = 2130903317;
        public static final int indicator_size = 2130903318;

        private attr() {
        }
    }

    public static final class color {
        public static final int passcode_button_background = 2131034243;
        public static final int passcode_button_border = 2131034244;
        public static final int passcode_button_text = 2131034245;

        private color() {
        }
    }

    public static final class layout {
        public static final int button_passcode = 2131427361;

        private layout() {
        }
    }

    public static final class styleable {
        public static final int[] PasscodeIndicator = {2130903312, 2130903313, 2130903314, 2130903315, 2130903316, 2130903317, 2130903318};
        public static final int PasscodeIndicator_indicator_animation = 0;
        public static final int PasscodeIndicator_indicator_background = 1;
        public static final int PasscodeIndicator_indicator_background_active = 2;
        public static final int PasscodeIndicator_indicator_length = 3;
        public static final int PasscodeIndicator_indicator_level = 4;
        public static final int PasscodeIndicator_indicator_margin = 5;
        public static final int PasscodeIndicator_indicator_size = 6;

        private styleable() {
        }
    }
}
