/*
 * Runs each method marked with ClickFilterAnnotation only when at least 500 ms have passed since
 * the last run that went through; calls inside that window are dropped, not delayed. The last-run
 * time is one static value shared by all marked methods, so a click on one button also blocks a
 * quick click on another. aspectOf returns the single instance, and the access methods read and
 * write the shared time for callers outside the class.
 */
package com.fenvalor.siteselection.util;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

/**
 * 点击过滤切面：距上次点击不足 FILTER_TIMEM 毫秒的点击被忽略。
 * The build does no weaving; woven callers (JingpinTypeClickListener) reach the shared click time
 * through the aspectOf and ajc$inlineAccess members below.
 */
@Aspect
public class ClickFilterHook {
    private static final ClickFilterHook INSTANCE = new ClickFilterHook();
    private static final long FILTER_TIMEM = 500;
    /**
     * Starts at 0, so the first click after launch always passes.
     */
    private static long sLastclick = 0L;

    public static ClickFilterHook aspectOf() {
        return INSTANCE;
    }

    @Around("execution(@com.fenvalor.siteselection.util.ClickFilterAnnotation * *(..))")
    public void clickFilterHook(ProceedingJoinPoint joinPoint) throws Throwable {
        // Example: a run at 1000 ms stores 1000; a click at 1300 (gap 300) is dropped and leaves
        // the time at 1000; a click at 1500 (gap 500) runs.
        if (System.currentTimeMillis() - sLastclick >= FILTER_TIMEM) {
            // Stored before proceed, so a marked method that throws still starts a new 500 ms
            // window.
            sLastclick = System.currentTimeMillis();
            joinPoint.proceed();
        }
    }

    public static long ajc$inlineAccessFieldGet$com_fenvalor_siteselection_util_ClickFilterHook$com_fenvalor_siteselection_util_ClickFilterHook$sLastclick() {
        return sLastclick;
    }

    public static void ajc$inlineAccessFieldSet$com_fenvalor_siteselection_util_ClickFilterHook$com_fenvalor_siteselection_util_ClickFilterHook$sLastclick(long value) {
        sLastclick = value;
    }

    public static long ajc$inlineAccessFieldGet$com_fenvalor_siteselection_util_ClickFilterHook$com_fenvalor_siteselection_util_ClickFilterHook$FILTER_TIMEM() {
        return FILTER_TIMEM;
    }
}
