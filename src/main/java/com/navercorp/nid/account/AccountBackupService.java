/*
 * A single method with no arguments; implementations decide what a backup does.
 */
package com.navercorp.nid.account;

/** What the host app sets on NidLoginManager to have its accounts backed up. */
public interface AccountBackupService {
    void backup();
}
