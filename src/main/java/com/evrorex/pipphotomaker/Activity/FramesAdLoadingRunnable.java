/*
 * Sets the frames grid's adapter, built from the activity's frame list and screen size, when run.
 */
package com.evrorex.pipphotomaker.Activity;

/**
 * Attaches the frames grid's adapter once the delay that lets the native ad load is over.
 */
class FramesAdLoadingRunnable implements Runnable {
    final FramesActivity activity;

    FramesAdLoadingRunnable(FramesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The activity.new form is needed because FrameAdapter is an inner class and needs a
        // FramesActivity instance.
        activity.recyclerView.setAdapter(activity.new FrameAdapter(activity, activity.frames,
                activity.screenWidth, activity.screenHeight));
    }
}
