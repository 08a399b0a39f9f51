/*
 * Groups the database, document-number allocator and outbox repository in one object. It only
 * stores the three references it is given.
 */
package app.repository;

import room.AppDatabase;

public final class RepositoryBundle {
    public final AppDatabase database;
    public final DocNumberAllocator allocator;
    public final OutboxRepository outbox;

    public RepositoryBundle(AppDatabase appDatabase, DocNumberAllocator docNumberAllocator, OutboxRepository outboxRepository) {
        this.database = appDatabase;
        this.allocator = docNumberAllocator;
        this.outbox = outboxRepository;
    }
}
