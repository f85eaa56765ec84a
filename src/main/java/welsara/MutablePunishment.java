/*
 * Read and write access to the fields of one punishment record. These are its id, type and uuid,
 * its created, start, until, modified and duration times as longs, a settable actor and reason,
 * and a readable target name.
 */
package welsara;

interface MutablePunishment {
   String getTargetName();

   void setTime(long time);

   int getId();

   long getUntil();

   long getCreated();

   long getDuration();

   void setReason(String reason);

   void setActor(String actor);

   long getStart();

   void setStart(long start);

   String getUuid();

   void setUntil(long until);

   int getType();

   long getModified();

   void setType(int type);

   void setUuid(String uuid);

   void setId(int id);

   void setDuration(long duration);

   void setModified(long modified);
}
