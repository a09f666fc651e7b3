package app.report;

import com.facebook.internal.instrument.InstrumentUtility;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts the ANR report files that InstrumentData saves: anr_log_, digits, then .json.
 */
public final class ReportFileFilter implements FilenameFilter {

    public static final ReportFileFilter INSTANCE = new ReportFileFilter();

    @Override
    public boolean accept(File dir, String name) {
        // String.matches must cover the whole name; dir is not read.
        return name.matches(String.format("^%s[0-9]+.json$", InstrumentUtility.ANR_REPORT_PREFIX));
    }
}
