package com.pridatra.reader.inject.user;

import com.pridatra.reader.application.PandaReaderApplication;

import dagger.Module;

/**
 * Module declared on UserComponent. It carries the application instance passed to its constructor.
 */
@Module
public class UserModule {

        private PandaReaderApplication application;

        /**
         * Instantiates a new User module.
         *
         * @param application the application
         */
        public UserModule(PandaReaderApplication application) {
                // The reference is stored as given, with no null check.
                this.application = application;
        }
}
