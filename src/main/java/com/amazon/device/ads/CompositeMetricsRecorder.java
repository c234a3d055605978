/*
 * Fans each recording call out to every recorder in the list given at construction, in list order,
 * with the same arguments. The list is kept by reference, so recorders its owner later adds or
 * removes change who receives calls, and an empty list makes every call do nothing. A recorder
 * that throws ends that loop, and the recorders after it miss the call.
 */
package com.amazon.device.ads;

import java.util.ArrayList;

class CompositeMetricsRecorder extends MetricsRecorder {
	 
    private final ArrayList<MetricsRecorder> recorders;        
    
    public CompositeMetricsRecorder(ArrayList<MetricsRecorder> recorders) {
    	this.recorders = recorders;
    }
    
	@Override
	public void start(MetricType metric) {
		for (MetricsRecorder recorder : recorders) {
			recorder.start(metric);
		}
	}

	@Override
	public void startAt(MetricType metric, long timestamp) {
		for (MetricsRecorder recorder : recorders) {
			recorder.startAt(metric, timestamp);
		}
	}

	@Override
	public void startWithLabel(MetricType metric, String label) {
		for (MetricsRecorder recorder : recorders) {
			recorder.startWithLabel(metric, label);
		}
	}

	@Override
	public void stop(MetricType metric) {
		for (MetricsRecorder recorder : recorders) {
			recorder.stop(metric);
		}
	}

	@Override
	public void stopAt(MetricType metric, long endTimeNanos) {
		for (MetricsRecorder recorder : recorders) {
			recorder.stopAt(metric, endTimeNanos);
		}
	}

	@Override
	public void mark(MetricType metric) {
		for (MetricsRecorder recorder : recorders) {
			recorder.mark(metric);
		}
	}

	@Override
	public void markAt(MetricType metric, long timestamp) {
		for (MetricsRecorder recorder : recorders) {
			recorder.markAt(metric, timestamp);
		}
	}
}
