package com.amazon.device.ads;

/**
 * Creates a {@link Processor} for a request, backed by a new {@link EventBuffer}.
 */
class ProcessorFactory implements ProcessorCreator {

    @Override
    public Processor create(AdRequest request) {
        // Each call makes a new buffer, so no two processors share events.
        EventBuffer buffer = new EventBuffer();
        
        Processor processor = new RequestProcessor(request, buffer);
        
        return processor;
    }
}
