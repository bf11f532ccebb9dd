// Stand-in for the crash reporting kit handed to the start-up; it does nothing.
package com.crashlytics.android;

public class a_2 {
}
