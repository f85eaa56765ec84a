/*
 * Checks one pooled connection in a single run. It first reserves the connection in the pool's
 * bag. If the connection is dead, it is evicted and a replacement is requested, sized by how many
 * callers are waiting. Otherwise it is returned to the bag and reported alive.
 */
package welsara;

final class KeepAliveTask implements Runnable {
    
    private final PooledConnection connection;
    
    protected final ConnectionPool manager;
    
    @Override
    public void run() {
        // If the reservation fails, this run does nothing.
        if (manager.bag.reserve(this.connection)) {
            if (!manager.isConnectionAlive(this.connection.delegate)) {
                this.manager.softEvictConnection(this.connection, "(connection is dead)", true);
                manager.addConnection(manager.bag.getWaitingCount());
            } else {
                manager.bag.unreserve(this.connection);
                manager.logger.debug("%s - keepalive: connection %s is alive", new Object[]{manager.poolName, this.connection.delegate.toString()});
            }
            
        }
    }
    
    KeepAliveTask(ConnectionPool manager, PooledConnection connection) {
        this.manager = manager;
        this.connection = connection;
    }
}
