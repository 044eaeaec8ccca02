/*
 * Holds the suspended state of UserRepository.saveUserSession, with a UserApiModel field and a
 * second repository reference, and re-enters saveUserSession with two nulls and itself when
 * resumed.
 */
package app.recipe;

import tech.torravel.fastingapp.data.network.model.UserApiModel;

public final class UserFetchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
        public UserFetchContinuation(
                UserRepository repository,
                kotlin.coroutines.Continuation continuation
        ) {
            super(continuation);
            this.repository = repository;
        }

        public final UserRepository repository;
        public UserRepository savedRepository;
        public UserApiModel user;
        public int label;
        public Object result;

        @Override
        public final Object invokeSuspend(
                 Object result
        ) {
            // Store the result and flag the label before re-entering the suspended call.
            this.result = result;
            // Only bit 31 is set, so the resume index in the low bits survives: 1 becomes
            // 0x80000001.
            this.label |= Integer.MIN_VALUE;
            return repository.saveUserSession(null, null, this);
        }
    }
