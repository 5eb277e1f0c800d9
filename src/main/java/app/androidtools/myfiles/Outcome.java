/*
 * Defines the status an operation can report: success, in progress, or a failure carrying its
 * Throwable. Success and in-progress use the shared constants below, while a new Failure is
 * created for each error.
 */
package app.androidtools.myfiles;

public interface Outcome {
    /**
     * Status of {@link Outcome}.
     */
    abstract class Status {

        public static final class Failure extends Status {
            private final Throwable throwable;

            public Failure(Throwable throwable) {
                this.throwable = throwable;
            }

            public final Throwable getThrowable() {
                return this.throwable;
            }

            /**
             * Reads the throwable's message, so a Failure built with null throws
             * NullPointerException here. A throwable with a null message prints as "FAILURE
             * (null)".
             */
            public String toString() {
                return "FAILURE (" + this.throwable.getMessage() + ")";
            }
        }


        public static final class InProgress extends Status {
            public String toString() {
                return "IN_PROGRESS";
            }
        }


        public static final class Success extends Status {
            public String toString() {
                return "SUCCESS";
            }
        }
    }

    Status.Success SUCCESS = new Status.Success();
    Status.InProgress IN_PROGRESS = new Status.InProgress();
}
