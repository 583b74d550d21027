package org.velrodor.widget.datepicker;

public final class R {

    public static final class array {
        public static final int month_name = 2131689472;
    }

    public static final class attr {
        public static final int backgroundColor = 2130772265;
        public static final int currentNumber = 2130772260;
        public static final int endNumber = 2130772259;
        public static final int flagText = 2130772262;
        public static final int flagTextColor = 2130772264;
        public static final int flagTextSize = 2130772263;
        public static final int rowNumber = 2130772266;
        public static final int startNumber = 2130772258;
        public static final int textColor = 2130772256;
        public static final int textSize = 2130772257;
        public static final int verticalSpacing = 2130772261;
    }

    public static final class id {
        public static final int day_picker = 2131755453;
        public static final int month_picker = 2131755452;
        public static final int year_picker = 2131755454;
    }

    public static final class layout {
        public static final int date_picker_layout = 2130968683;
    }

    public static final class styleable {
        public static final int NumberPicker_backgroundColor = 9;
        public static final int NumberPicker_currentNumber = 4;
        public static final int NumberPicker_endNumber = 3;
        public static final int NumberPicker_flagText = 6;
        public static final int NumberPicker_flagTextColor = 8;
        public static final int NumberPicker_flagTextSize = 7;
        public static final int NumberPicker_rowNumber = 10;
        public static final int NumberPicker_startNumber = 2;
        public static final int NumberPicker_textColor = 0;
        public static final int NumberPicker_textSize = 1;
        public static final int NumberPicker_verticalSpacing = 5;
        public static final int[] NumberPicker = {R.attr.textColor, R.attr.textSize, R.attr.startNumber, R.attr.endNumber, R.attr.currentNumber, R.attr.verticalSpacing, R.attr.flagText, R.attr.flagTextSize, R.attr.flagTextColor, R.attr.backgroundColor, R.attr.rowNumber};
    }
}
