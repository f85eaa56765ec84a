/*
 * Contract for a component that can be started, stopped, reset and queried for counts.
 */
package welsara;

interface Lifecycle {
   int getLimit();

   int getPriority();

   void start();

   void stop();

   int getSize();

   int getIndex();

   void reset();
}
