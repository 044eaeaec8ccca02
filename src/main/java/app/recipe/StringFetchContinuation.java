package app.recipe;

/**
 * Continuation of UserRepository.deleteById; key and savedRepository are carried on this object,
 * while the call receives null.
 */
public final class StringFetchContinuation extends cn.c_2 {
        public StringFetchContinuation(
                UserRepository repository,
                an.c_2 continuation
        ) {
            super(continuation);
            this.repository = repository;
        }

        public final UserRepository repository;
        public UserRepository savedRepository;
        public String key;
        public int label;
        public Object result;

        @Override
        public final Object u(
                 Object result
        ) {
            // Store the result and flag the label before re-entering the suspended call.
            this.result = result;
            // Label 1 turns into -2147483647.
            this.label |= Integer.MIN_VALUE;
            return repository.deleteById(null, this);
        }
    }
