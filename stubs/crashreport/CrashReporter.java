package crashreport;

/**
 * Stand-in for the crash-reporting service's reporter component, which can't be had here. The
 * program only checks that it is present; it sends nothing.
 */
public final class CrashReporter {
}
