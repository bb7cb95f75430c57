// Stand-in for the maker's shared library com.jz.common, which no registry serves: only the members this library calls.
package com.jz.common.utils.datetime;

import org.apache.commons.lang3.time.DateFormatUtils;

public class TimeTools {

    /** millis formatted with a SimpleDateFormat pattern, in the default time zone. */
    public static String getDateTime(long millis, String pattern){
        return DateFormatUtils.format(millis, pattern);
    }
}
