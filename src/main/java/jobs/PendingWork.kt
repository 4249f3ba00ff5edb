package jobs

/** Work handed to the camera that may still be running when the call returns. */
interface PendingWork
